// Stand-in for androidx.hilt:hilt-navigation-fragment's hiltNavGraphViewModels (that artifact is
// not served): a ViewModel scoped to the nav graph's back stack entry and made by the served
// HiltViewModelFactory, joined from the project's lazy helpers in ui/fragments.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import com.sydevo.aiartgenerator.ui.fragments.NavGraphBackStackEntryProvider
import com.sydevo.aiartgenerator.ui.fragments.NavGraphCreationExtrasProvider
import com.sydevo.aiartgenerator.ui.fragments.NavGraphHiltViewModelFactoryProvider
import com.sydevo.aiartgenerator.ui.fragments.NavGraphViewModelStoreProvider

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry = lazy(NavGraphBackStackEntryProvider(this, navGraphId))
    return createViewModelLazy(
        VM::class,
        NavGraphViewModelStoreProvider(backStackEntry),
        NavGraphCreationExtrasProvider(backStackEntry),
        NavGraphHiltViewModelFactoryProvider(this, backStackEntry)
    )
}
