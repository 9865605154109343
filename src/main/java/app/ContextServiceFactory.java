/*
 * Builds Platform objects for Dagger from the application Context. get() pulls a Context from the
 * provider and passes it to newInstance, which calls the Platform constructor.
 */
package app;

import android.content.Context;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ContextServiceFactory implements dagger.internal.Factory<Platform> {
  public final javax.inject.Provider<Context> contextProvider;

  public ContextServiceFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Platform get() {
    // Nothing is cached here: each call creates a new Platform, so singleton reuse has to come
    // from the component.
    return newInstance(contextProvider.get());
  }

  public static ContextServiceFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static Platform newInstance(Context context) {
    return new Platform(context);
  }
}
