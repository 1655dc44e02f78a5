// Stand-in for Play In-App Review (com.google.android.play:review 2.x): the opaque token
// requestReviewFlow hands to launchReviewFlow.
package com.google.android.play.core.review;

public class ReviewInfo {

    ReviewInfo() {
    }
}
