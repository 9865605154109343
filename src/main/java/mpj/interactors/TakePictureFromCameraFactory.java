/*
 * Creates TakePictureFromCamera objects from four providers: a take-picture launcher from Uri to
 * Boolean, a crop launcher from CropInput to Uri, a Context and a DateTimeUtil. Each get asks all
 * four providers and hands their results to newInstance, which just calls the constructor, so no
 * instance is reused between calls. create wraps the same four providers in a new factory.
 */
package mpj.interactors;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import app.cropping.CropImage.CropInput;

import app.domain.DateTimeUtil;
import app.ui.activitycontract.ActivityContractLauncher;

@ScopeMetadata
@QualifierMetadata({"mpj.di.ActivityResults.TakePicture", "mpj.di.ActivityResults.CropImage",
    "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class TakePictureFromCameraFactory implements Factory<TakePictureFromCamera> {
  public final javax.inject.Provider<ActivityContractLauncher<Uri, Boolean>> takePictureContractProvider;

  public final javax.inject.Provider<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider;

  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<DateTimeUtil> dateTimeUtilProvider;

  public TakePictureFromCameraFactory(
      javax.inject.Provider<ActivityContractLauncher<Uri, Boolean>> takePictureContractProvider,
      javax.inject.Provider<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DateTimeUtil> dateTimeUtilProvider) {
    this.takePictureContractProvider = takePictureContractProvider;
    this.cropImageContractProvider = cropImageContractProvider;
    this.contextProvider = contextProvider;
    this.dateTimeUtilProvider = dateTimeUtilProvider;
  }

  @Override
  public TakePictureFromCamera get() {
    // Java evaluates the four get calls left to right, so a provider that throws stops the later
    // ones from being asked.
    return newInstance(takePictureContractProvider.get(), cropImageContractProvider.get(), contextProvider.get(), dateTimeUtilProvider.get());
  }

  // Builds a fresh factory each call; the providers are stored, not asked, until get runs.
  public static TakePictureFromCameraFactory create(
      javax.inject.Provider<ActivityContractLauncher<Uri, Boolean>> takePictureContractProvider,
      javax.inject.Provider<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DateTimeUtil> dateTimeUtilProvider) {
    return new TakePictureFromCameraFactory(takePictureContractProvider, cropImageContractProvider, contextProvider, dateTimeUtilProvider);
  }

  // Argument order matches the constructor: take-picture launcher, crop launcher, Context,
  // DateTimeUtil; nothing is checked before construction.
  public static TakePictureFromCamera newInstance(
      ActivityContractLauncher<Uri, Boolean> takePictureContract,
      ActivityContractLauncher<CropInput, Uri> cropImageContract, Context context,
      DateTimeUtil dateTimeUtil) {
    return new TakePictureFromCamera(takePictureContract, cropImageContract, context, dateTimeUtil);
  }
}
