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
@q_2({"mpj.di.ActivityResults.GetContent", "mpj.di.ActivityResults.CropImage",
    "dagger.hilt.android.qualifiers.ApplicationContext"})
@r_2
public final class PickImageFromGalleryFactory implements Factory<PickImageFromGallery> {
  // Takes a String and yields a Uri, unlike the crop launcher, which takes a CropInput.
  public final pj.c_2<ActivityContractLauncher<String, Uri>> getContentContractProvider;

  public final pj.c_2<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider;

  public final pj.c_2<Context> contextProvider;

  public final pj.c_2<DateTimeUtil> dateTimeUtilProvider;

  // Only stores the four sources; none of them is read until get() runs.
  public PickImageFromGalleryFactory(
      pj.c_2<ActivityContractLauncher<String, Uri>> getContentContractProvider,
      pj.c_2<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider,
      pj.c_2<Context> contextProvider, pj.c_2<DateTimeUtil> dateTimeUtilProvider) {
    this.getContentContractProvider = getContentContractProvider;
    this.cropImageContractProvider = cropImageContractProvider;
    this.contextProvider = contextProvider;
    this.dateTimeUtilProvider = dateTimeUtilProvider;
  }

  @Override
  public PickImageFromGallery get() {
    // Reads all four sources in declaration order on every call, so each call builds a new
    // PickImageFromGallery.
    return newInstance(getContentContractProvider.get(), cropImageContractProvider.get(), contextProvider.get(), dateTimeUtilProvider.get());
  }

  public static PickImageFromGalleryFactory create(
      pj.c_2<ActivityContractLauncher<String, Uri>> getContentContractProvider,
      pj.c_2<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider,
      pj.c_2<Context> contextProvider, pj.c_2<DateTimeUtil> dateTimeUtilProvider) {
    return new PickImageFromGalleryFactory(getContentContractProvider, cropImageContractProvider, contextProvider, dateTimeUtilProvider);
  }

  // Arguments pass unchanged, in this order, to the PickImageFromGallery constructor.
  public static PickImageFromGallery newInstance(
      ActivityContractLauncher<String, Uri> getContentContract,
      ActivityContractLauncher<CropInput, Uri> cropImageContract, Context context,
      DateTimeUtil dateTimeUtil) {
    return new PickImageFromGallery(getContentContract, cropImageContract, context, dateTimeUtil);
  }
}
