/*
 * Hosts the navigation host fragment for the main screens, and on every touch-down passes the
 * focused view and the event to hideKeyboardOnTouch before normal dispatch. onCreate must set the
 * content view before setUpNavigation, because the NavHostFragment is looked up in the inflated
 * layout.
 */
package com.sydevo.aiartgenerator.ui.activities

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.MotionEvent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.databinding.ActivityMainBinding
import com.sydevo.aiartgenerator.utils.hideKeyboardOnTouch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Stays null until setUpNavigation runs in onCreate.
     */
    private var navController: NavController? = null

    /**
     * Set up navigation.
     */

    private fun setUpNavigation() {
        // The cast throws if the nav_host_fragment entry is missing or is not a NavHostFragment.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN triggers the check, so it runs once per gesture, and the event is still
        // dispatched normally afterwards.
        if (event.action == MotionEvent.ACTION_DOWN) {
            currentFocus.hideKeyboardOnTouch(this, event)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpNavigation()
    }
}
