/*
 * Runs the Play in-app review flow for an activity. requestReviewFlow asks for a ReviewInfo; on
 * success it is handed to launchReviewFlow, and the launch is reported to analytics. Each outcome
 * message goes through logWarning, which passes it to Utility.log and to the optional callback.
 */
package com.norlevan.utility;

import android.app.Activity;
import android.text.TextUtils;

import com.norlevan.analytics.AppFeatureAnalytics;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public class ReviewApi {
    private final ReviewManager manager;
    private final Activity activity;
    private final AppFeatureAnalytics analyticsUtil;

    public ReviewApi(Activity activity) {
        this.activity = activity;
        // The manager and analytics helper are created once here and reused by every request.
        this.manager = ReviewManagerFactory.create(this.activity);
        analyticsUtil = AppFeatureAnalytics.getInstance(this.activity);
    }

    public void requestReviewFlowAPI() {
        // Without a callback, outcome messages only reach Utility.log.
        this.requestReviewFlowAPI(null);
    }

    public void requestReviewFlowAPI(final ReviewAPIStatus callback) {
        Task<ReviewInfo> request;
        // A request starts only when a manager exists.
        if (this.manager != null) {
            request = this.manager.requestReviewFlow();
            // This listener handles both outcomes. On failure the failure listener below also
            // runs, so one failed request can send two messages to the callback.
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        // getResult is the ReviewInfo that the launch requires.
                        Task<Void> flow = ReviewApi.this.manager.launchReviewFlow(ReviewApi.this.activity, task.getResult());
                        flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                ReviewApi.this.logWarning(callback, "In-app review launchReviewFlow onSuccess finished");
                            }
                        });
                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                ReviewApi.this.logWarning(callback, "In-app review launchReviewFlow onFailure, reason=" + e.getMessage());
                            }
                        });

                        // Recorded as soon as the launch starts, before its success or failure
                        // listener has run.
                        if (ReviewApi.this.analyticsUtil != null) {
                            ReviewApi.this.analyticsUtil.onLaunchInAppReview("true");
                        }
                    } else {
                        // A failed task without an exception produces no message at all.
                        if (task.getException() != null) {
                            ReviewApi.this.logWarning(callback, "In-app review requestReviewFlow task.isSuccessful() request failed, reason=" + task.getException().toString());
                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    ReviewApi.this.logWarning(callback, "In-App requestReviewFlow onFailure, reason=" + e.getMessage());
                }
            });
        }
    }

    private void logWarning(ReviewAPIStatus callback, String message) {
        // Empty messages are dropped; the ones built in this class always carry text.
        if (!TextUtils.isEmpty(message)) {
            Utility.log(message);
            if (callback != null) {
                callback.onComplete(message);
            }
        }
    }

    /**
     * Receives each non-empty outcome message, possibly more than one per request.
     */
    private interface ReviewAPIStatus {
        void onComplete(String message);
    }
}
