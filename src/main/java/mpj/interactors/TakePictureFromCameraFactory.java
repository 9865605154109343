package mpj.interactors;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import app.cropping.CropImage.CropInput;

import app.domain.DateTimeUtil;
import app.ui.activitycontract.ActivityContractLauncher;

@e_2
@q_2({"mpj.di.ActivityResults.TakePicture", "mpj.di.ActivityResults.CropImage",
    "dagger.hilt.android.qualifiers.ApplicationContext"})
@r_2
public final class TakePictureFromCameraFactory implements Factory<TakePictureFromCamera> {
  // Takes a Uri and reports a Boolean, unlike the crop launcher, which takes a CropInput and
  // yields a Uri.
  public final pj.c_2<ActivityContractLauncher<Uri, Boolean>> takePictureContractProvider;

  public final pj.c_2<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider;

  public final pj.c_2<Context> contextProvider;

  public final pj.c_2<DateTimeUtil> dateTimeUtilProvider;

  // Only stores the four sources; none of them is read until get() runs.
  public TakePictureFromCameraFactory(
      pj.c_2<ActivityContractLauncher<Uri, Boolean>> takePictureContractProvider,
      pj.c_2<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider,
      pj.c_2<Context> contextProvider, pj.c_2<DateTimeUtil> dateTimeUtilProvider) {
    this.takePictureContractProvider = takePictureContractProvider;
    this.cropImageContractProvider = cropImageContractProvider;
    this.contextProvider = contextProvider;
    this.dateTimeUtilProvider = dateTimeUtilProvider;
  }

  @Override
  public TakePictureFromCamera get() {
    // Reads all four sources in declaration order on every call, so each call builds a new
    // TakePictureFromCamera.
    return newInstance(takePictureContractProvider.get(), cropImageContractProvider.get(), contextProvider.get(), dateTimeUtilProvider.get());
  }

  public static TakePictureFromCameraFactory create(
      pj.c_2<ActivityContractLauncher<Uri, Boolean>> takePictureContractProvider,
      pj.c_2<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider,
      pj.c_2<Context> contextProvider, pj.c_2<DateTimeUtil> dateTimeUtilProvider) {
    return new TakePictureFromCameraFactory(takePictureContractProvider, cropImageContractProvider, contextProvider, dateTimeUtilProvider);
  }

  // Arguments pass unchanged, in this order, to the TakePictureFromCamera constructor.
  public static TakePictureFromCamera newInstance(
      ActivityContractLauncher<Uri, Boolean> takePictureContract,
      ActivityContractLauncher<CropInput, Uri> cropImageContract, Context context,
      DateTimeUtil dateTimeUtil) {
    return new TakePictureFromCamera(takePictureContract, cropImageContract, context, dateTimeUtil);
  }
}
