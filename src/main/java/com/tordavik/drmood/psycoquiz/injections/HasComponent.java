/*
 * Lets an object hand out a dependency-injection component of type C.
 */
package com.tordavik.drmood.psycoquiz.injections;

public interface HasComponent <C> {
    C getComponent();
}
