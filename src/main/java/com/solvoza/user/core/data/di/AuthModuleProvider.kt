package com.solvoza.user.core.data.di

import com.solvoza.user.core.data.repo.AuthRepository
import com.solvoza.user.core.data.repo.AuthRepositoryImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger binding that supplies AuthRepositoryImpl wherever an AuthRepository is injected.
 */
@Module
abstract class AuthModuleProvider {
    @Binds abstract fun repo(impl: AuthRepositoryImpl): AuthRepository
}
