/*
 * Builds the error collectors as a chain for Dagger: the log and Firebase collectors feed the
 * debug collector, Firebase alone feeds the release collector, and the feature collector takes
 * both. No provider is scoped, so each injection builds new instances.
 */
package com.solvoza.user.core.util.di

import com.solvoza.user.core.util.DebugErrorCollector
import com.solvoza.user.core.util.FeatureErrorCollector
import com.solvoza.user.core.util.FirebaseErrorCollectorImpl
import com.solvoza.user.core.util.LogErrorCollectorImpl
import com.solvoza.user.core.util.ReleaseErrorCollector
import dagger.Module
import dagger.Provides

@Module
class ErrorModule {

    @Provides
    fun providerLogErrorCollector(): LogErrorCollectorImpl = LogErrorCollectorImpl()

    @Provides
    fun providerFirebaseErrorCollector(): FirebaseErrorCollectorImpl = FirebaseErrorCollectorImpl()

    /**
     * Both arguments come from the two providers above, which Dagger calls first.
     */
    @Provides
    fun providerDebugErrorCollector(
        logErrorCollector: LogErrorCollectorImpl,
        firebaseErrorCollector: FirebaseErrorCollectorImpl
    ): DebugErrorCollector = DebugErrorCollector(logErrorCollector, firebaseErrorCollector)

    /**
     * Only the Firebase collector is passed here, not the log one.
     */
    @Provides
    fun providerReleaseErrorCollector(firebaseErrorCollector: FirebaseErrorCollectorImpl): ReleaseErrorCollector =
        ReleaseErrorCollector(firebaseErrorCollector)

    /**
     * Feature code reports through both collectors, so each error is logged and sent to
     * Crashlytics.
     */
    @Provides
    fun providerFeatureErrorCollector(
        debugErrorCollector: DebugErrorCollector,
        releaseErrorCollector: ReleaseErrorCollector
    ): FeatureErrorCollector = FeatureErrorCollector(releaseErrorCollector, debugErrorCollector)
}
