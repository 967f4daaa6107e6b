/*
 * Base for drawer screens. A subclass calls setBurgerToolbar or setBackToolbar once its layout is
 * in place, and both register this activity as the drawer's item listener.
 * onNavigationItemSelected closes the drawer and maps each menu id to an activity to start. The
 * bus and account connection are injected into protected fields for subclasses.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.squareup.otto.Bus;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.moodwalkconnect.MoodwalkConnect;
import com.tordavik.drmood.psycoquiz.view.activities.account.LoginActivity;

import javax.inject.Inject;

/**
 * Screen with a toolbar and the navigation drawer. The home screen shows the burger that opens the
 * drawer; the other screens show an up arrow that goes back.
 */
public abstract class BaseActivity extends BaseFragmentActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Inject
    protected Bus bus;
    @Inject
    protected MoodwalkConnect moodwalkConnect;

    /**
     * Both toolbar setups and onNavigationItemSelected dereference these fields, so they must be
     * set before any of those calls.
     */
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    NavigationView navigationView;

    /**
     * The toolbar as action bar, with the drawer toggle.
     */
    protected void setBurgerToolbar() {
        setSupportActionBar(toolbar);
        // The toggle listens to the drawer so the burger icon follows its open state. syncState
        // matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * The toolbar as action bar, with an up arrow that goes back.
     */
    protected void setBackToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow behaves like the system back button; it does not start a parent
                // screen.
                onBackPressed();
            }
        });
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes even when the id is unknown and the method returns false.
        drawerLayout.closeDrawer(GravityCompat.START);
        Intent intent;
        switch (item.getItemId()) {
            case R.id.nav_home:
                // CLEAR_TOP brings back an existing MainActivity in the task and finishes the
                // screens above it, instead of stacking a second home screen.
                intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case R.id.nav_historical:
                intent = new Intent(this, HistoricalActivity.class);
                break;
            case R.id.nav_stats:
                intent = new Intent(this, StatsActivity.class);
                break;
            case R.id.nav_informations:
                intent = new Intent(this, InformationsActivity.class);
                break;
            case R.id.nav_who:
                intent = new Intent(this, WhoAreWeActivity.class);
                break;
            case R.id.nav_cgu:
                intent = new Intent(this, CGUActivity.class);
                break;
            case R.id.nav_about:
                intent = new Intent(this, AboutActivity.class);
                break;
            case R.id.nav_login:
                intent = new Intent(this, LoginActivity.class);
                break;
            // Unknown ids start nothing, and returning false leaves the item unselected in the
            // drawer.
            default:
                return false;
        }
        startActivity(intent);
        return true;
    }
}
