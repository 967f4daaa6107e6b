/*
 * Declares a class with no fields or methods.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.session.response;

public class TextResponsesGenerator {
}
