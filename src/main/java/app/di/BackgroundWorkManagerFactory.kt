/*
 * Backs the BackgroundWorkManager binding: each get() pulls a WorkManagerImpl from its provider
 * and routes it through AppModule.bindBackgroundWorkManager.
 */
package app.di

import work.BackgroundWorkManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import mpj.worker.WorkManagerImpl

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
class BackgroundWorkManagerFactory(
  private val provider: Provider<WorkManagerImpl>
) : Factory<BackgroundWorkManager> {
  override fun get(): BackgroundWorkManager = proxyProvideBackgroundWorkManager(provider.get())
  public companion object {
    @JvmStatic
    public fun create(provider: Provider<WorkManagerImpl>): BackgroundWorkManagerFactory =
        BackgroundWorkManagerFactory(provider)
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. This
    // class holds no instance itself, and the singleton scope is only declared in its metadata.
    @JvmStatic
    public fun proxyProvideBackgroundWorkManager(impl: WorkManagerImpl): BackgroundWorkManager =
        Preconditions.checkNotNullFromProvides(AppModule.bindBackgroundWorkManager(impl))
  }
}
