/*
 * Returns the given activity's ViewModelStore whenever invoked, keeping resulting ViewModels
 * scoped to that activity.
 */
package com.solvoza.user.dev

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer2(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
