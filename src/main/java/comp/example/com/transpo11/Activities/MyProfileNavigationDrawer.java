/*
 * Inflates the profile layout, which holds the drawer_layout and nav_view that its test opens; the
 * activity adds no state or logic beyond that.
 */
package comp.example.com.transpo11.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import comp.example.com.transpo11.R;

/**
 * The profile screen that a complete registration opens, with a navigation drawer.
 */
public class MyProfileNavigationDrawer extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_navigation_drawer);
    }
}
