/*
 * Backs the LocalStorage binding: get() takes the AndroidNotificationsRepository from its provider
 * and returns it through AppModule.bindLocalStorage. It throws NullPointerException if that yields
 * null.
 */
package app.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import app.AndroidNotificationsRepository
import notifications.LocalStorage

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
class StorageFactory(
  private val provider: Provider<AndroidNotificationsRepository>
) : Factory<LocalStorage> {
  /**
   * Every call asks the provider again, because this class keeps no instance; reuse is declared
   * only by the Singleton scope metadata.
   */
  override fun get(): LocalStorage = proxyProvideLocalStorage(provider.get())
  public companion object {
    @JvmStatic
    public fun create(provider: Provider<AndroidNotificationsRepository>): StorageFactory =
        StorageFactory(provider)
    @JvmStatic
    public fun proxyProvideLocalStorage(impl: AndroidNotificationsRepository): LocalStorage =
        Preconditions.checkNotNullFromProvides(AppModule.bindLocalStorage(impl))
  }
}
