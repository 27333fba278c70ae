package app.ads.util;

import android.app.job.JobInfo;

/** Helper for setting the storage requirement on a {@link android.app.job.JobInfo.Builder}. */
public final class JobInfoBuilders {

  /**
   * JobInfo.Builder.setRequiresStorageNotLow exists only from API 26.
   */
  public static void setStorageNotLow(JobInfo.Builder builder, boolean storageNotLow){
  builder.setRequiresStorageNotLow(storageNotLow);
}

}
