package com.solvoza.user.core.util.di

import com.solvoza.user.core.util.session.SessionManager
import com.solvoza.user.core.util.session.SessionManagerImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface SessionManagerModule {
    /**
     * One SessionManagerImpl for the app, so its cached user is shared by every caller.
     */
    @Binds
    @Singleton
    fun bindSessionManager(impl: SessionManagerImpl): SessionManager
}
