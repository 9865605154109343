/*
 * Supplies the post-notifications PermissionRequester of an activity Context as a Dagger Factory.
 * The stored ActivityContractModule builds it through provideAndroid13PermissionRequester, and
 * get() reads a fresh Context from its Provider before calling the static
 * providePostNotificationsContract.
 */
package app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.ui.activitycontract.PermissionRequester;

@DaggerGenerated
@QualifierMetadata({
    "mpj.ui.activitycontract.Permissions.PostNotifications",
    "dagger.hilt.android.qualifiers.ActivityContext"
})
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class PostNotificationsContractFactory implements Factory<PermissionRequester> {
  // Held directly rather than through a Provider, since the provide call is an instance method on
  // this module.
  public final ActivityContractModule module;

  public final Provider<Context> context;

  public PostNotificationsContractFactory(ActivityContractModule module,
      Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public PermissionRequester get() {
    return providePostNotificationsContract(module, context.get());
  }

  public static PostNotificationsContractFactory create(ActivityContractModule module,
      Provider<Context> context) {
    return new PostNotificationsContractFactory(module, context);
  }

  public static PermissionRequester providePostNotificationsContract(
      ActivityContractModule instance, Context context) {
    // Rejects a null requester with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroid13PermissionRequester(context));
  }
}
