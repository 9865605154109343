/*
 * Yields, as a Dagger Factory, a launcher that takes a CropImage.CropInput and returns a Uri,
 * built from an activity Context by the ActivityContractModule instance it stores. Each get()
 * fetches the Context from its Provider and passes it with the module to the static
 * provideCropImageContract, so code without a factory instance can build the launcher the same
 * way.
 */
package app.di;

import android.content.Context;
import android.net.Uri;

import app.cropping.CropImage;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.ui.activitycontract.ActivityContractLauncher;

@DaggerGenerated
@QualifierMetadata({
    "mpj.di.ActivityResults.CropImage",
    "dagger.hilt.android.qualifiers.ActivityContext"
})
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class CropImageContractFactory implements Factory<ActivityContractLauncher<CropImage.CropInput, Uri>> {
  public final ActivityContractModule module;

  public final Provider<Context> context;

  public CropImageContractFactory(ActivityContractModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public ActivityContractLauncher<CropImage.CropInput, Uri> get() {
    return provideCropImageContract(module, context.get());
  }

  public static CropImageContractFactory create(ActivityContractModule module,
      Provider<Context> context) {
    return new CropImageContractFactory(module, context);
  }

  public static ActivityContractLauncher<CropImage.CropInput, Uri> provideCropImageContract(
      ActivityContractModule instance, Context context) {
    // A null launcher from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCropImageContract(context));
  }
}
