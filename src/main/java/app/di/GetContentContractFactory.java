/*
 * Produces, as a Dagger Factory, a launcher that takes a String and returns a Uri, created for an
 * activity Context. get() reads the Context from its Provider each time and passes it, with the
 * stored ActivityContractModule, to the static provideGetContentContract.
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
@QualifierMetadata({"mpj.di.ActivityResults.GetContent", "dagger.hilt.android.qualifiers.ActivityContext"})
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class GetContentContractFactory implements Factory<ActivityContractLauncher<String, Uri>> {
  public final ActivityContractModule module;

  public final Provider<Context> context;

  public GetContentContractFactory(ActivityContractModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public ActivityContractLauncher<String, Uri> get() {
    return provideGetContentContract(module, context.get());
  }

  public static GetContentContractFactory create(ActivityContractModule module,
      Provider<Context> context) {
    return new GetContentContractFactory(module, context);
  }

  public static ActivityContractLauncher<String, Uri> provideGetContentContract(
      ActivityContractModule instance, Context context) {
    // Builds through the module's provideGetContentContract; a null result throws
    // NullPointerException instead of reaching the injection site. The result has the same type as
    // the getContentLauncher that MediaPickerFactory accepts.
    return Preconditions.checkNotNullFromProvides(instance.provideGetContentContract(context));
  }
}
