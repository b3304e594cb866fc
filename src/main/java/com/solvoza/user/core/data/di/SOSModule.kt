package com.solvoza.user.core.data.di

import com.solvoza.user.core.data.repo.SOSRepo
import com.solvoza.user.core.data.repo.SOSRepoImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger binding that supplies SOSRepoImpl wherever an SOSRepo is injected.
 */
@Module
abstract class SOSModule {
    @Binds abstract fun repo(impl: SOSRepoImpl): SOSRepo
}
