/*
 * Provides the named PreferenceHandler over the app-private preference file.
 */
package com.solvoza.user.core.util.di

import android.content.Context
import com.solvoza.user.core.util.preferences.PreferenceHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
class PrefsModule {

    /**
     * Not scoped, so each injection gets a new handler, but all of them share the same underlying
     * file.
     */
    @Provides
    @Named("solvoza-consumer-prefs")
    fun providesDefaultPreferences(@ApplicationContext context: Context): PreferenceHandler =
        PreferenceHandler(context.getSharedPreferences("solvoza-consumer-prefs", Context.MODE_PRIVATE))
}
