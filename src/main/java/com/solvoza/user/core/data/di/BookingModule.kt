package com.solvoza.user.core.data.di

import com.solvoza.user.core.data.repo.BookingRepo
import com.solvoza.user.core.data.repo.BookingRepoImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger binding that supplies BookingRepoImpl wherever a BookingRepo is injected.
 */
@Module
abstract class BookingModule {
    @Binds abstract fun repo(impl: BookingRepoImpl): BookingRepo
}
