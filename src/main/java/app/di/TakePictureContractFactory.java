/*
 * Builds, as a Dagger Factory, a launcher that takes a Uri and returns a Boolean, for an activity
 * Context. It stores the ActivityContractModule instance and a Context Provider; get() resolves
 * the Context anew and passes both to the static provideTakePictureContract, which calls the
 * module's provideTakePictureContract.
 */
package app.di;

import android.content.Context;
import android.net.Uri;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.ui.activitycontract.ActivityContractLauncher;

@DaggerGenerated
@QualifierMetadata({"mpj.di.ActivityResults.TakePicture", "dagger.hilt.android.qualifiers.ActivityContext"})
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class TakePictureContractFactory implements Factory<ActivityContractLauncher<Uri, Boolean>> {
  public final ActivityContractModule module;

  public final Provider<Context> context;

  public TakePictureContractFactory(ActivityContractModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public ActivityContractLauncher<Uri, Boolean> get() {
    return provideTakePictureContract(module, context.get());
  }

  public static TakePictureContractFactory create(ActivityContractModule module,
      Provider<Context> context) {
    return new TakePictureContractFactory(module, context);
  }

  public static ActivityContractLauncher<Uri, Boolean> provideTakePictureContract(
      ActivityContractModule instance, Context context) {
    // A null launcher from the module causes checkNotNullFromProvides to throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTakePictureContract(context));
  }
}
