/*
 * Static wrappers that each forward one call to a platform builder or job object: precomputed-text
 * parameters, job foreground importance, a required network request for a job, and reading a job's
 * network.
 */
package compat.features;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PlatformBuilders {
    public static PrecomputedText.Params.Builder createPrecomputedTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        // Passes a fixed true, so this helper can only turn the flag on.
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void getNetworkFromParams(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }

    public static void buildPrecomputedTextParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
