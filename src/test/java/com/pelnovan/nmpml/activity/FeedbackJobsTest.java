/*
 * Drives two forms opened straight from intents. The feedback test loads questions from the server
 * and opens the details screen for the first one for a result. It answers the question there and
 * hands the result back to the list screen by hand before it submits. The survey test walks the
 * form's validation order one message at a time until nothing is left to correct.
 */
package com.pelnovan.nmpml.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.widget.*;

import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.grievance.GrievanceJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Feedback (questions from the server, answered on the details screen) and the survey form, opened by their intents. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    /**
     * Resets static state, then resolves the intent to prove the activity is declared before it is
     * built through its full setup.
     */
    static <T extends Activity> T open(Class<T> type) {
        TestSupport.reset();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));   // registered
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void answerAFeedbackQuestionAndSubmit() {
        TestSupport.ensureServer();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // The adapter is set only once the server's question list has been handled.
        TestSupport.waitUntil(() -> feedback.questionList.getAdapter() != null);
        GrievanceJobsTest.row(feedback.questionList, 0).findViewById(R.id.llquelist).performClick();
        // The question screen is started for a result, so it is read from the for-result queue and
        // built with that same intent.
        Intent ask = shadowOf(feedback).getNextStartedActivityForResult().intent;
        FeedBackDetailsActivity details = Robolectric.buildActivity(FeedBackDetailsActivity.class, ask).setup().get();
        assertEquals("Was the bus on time?", details.descriptionText.getText().toString());

        // submitting before an answer is given names what is missing
        feedback.phoneEditText.setText("9876543210");
        feedback.serviceEditText.setText("101");
        // Phone and service number are filled, so the only thing missing is the answer, which has
        // not been handed back yet.
        feedback.submitLayout.performClick();
        assertEquals(feedback.getString(R.string.feedback_description_val_msg), ShadowToast.getTextOfLatestToast());

        details.feedbackDescriptionEditText.setText("Twenty minutes late");
        details.submitLayout.performClick();
        assertTrue(details.isFinishing());
        // Hands the details screen's result code and data to the list screen, as the platform
        // would after finish; without this the list still lacks the answer.
        shadowOf(feedback).receiveResult(ask, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        feedback.submitLayout.performClick();
        // The submission goes to the server, so the test waits for the screen to finish on the
        // reply.
        TestSupport.waitUntil(feedback::isFinishing);
        assertEquals("Feedback submitted successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fillAndSubmitTheSurveyForm() {
        SurveyForm survey = open(SurveyForm.class);
        survey.submitButton.performClick();
        assertEquals("Please enter case id.", ShadowToast.getTextOfLatestToast());
        for (EditText field : new EditText[]{survey.caseIdInput, survey.firstNameInput, survey.lastNameInput, survey.ageInput,
                survey.mobileInput, survey.occupationInput, survey.travelCountryInput, survey.admissionDateInput,
                survey.detectionDateInput, survey.dischargeDateInput, survey.deceasedDateInput, survey.buildingHouseInput,
                survey.streetInput, survey.landmarkInput, survey.areaInput, survey.pinCodeInput, survey.surveyorInput}) {
            // Every text field gets "1", which passes the earlier checks and stops at the mobile
            // number check.
            field.setText("1");
        }
        ((RadioButton) survey.genderGroup.getChildAt(0)).setChecked(true);
        ((RadioButton) survey.travelHistoryGroup.getChildAt(1)).setChecked(true);
        // Both radio groups are now chosen by child index, so the only remaining fault is the
        // one-digit mobile number.
        survey.submitButton.performClick();
        assertEquals("Please enter valid mobile number.", ShadowToast.getTextOfLatestToast());
        survey.mobileInput.setText("9876543210");
        survey.submitButton.performClick();
        assertEquals("Please select case status.", ShadowToast.getTextOfLatestToast());
        // Position 1 moves each spinner off position 0, which the case status check treats as not
        // chosen.
        for (Spinner s : new Spinner[]{survey.caseStatusSpinner, survey.hospitalSpinner, survey.citySpinner, survey.wardSpinner}) {
            s.setSelection(1);
        }
        // Clears earlier toasts so the count below reflects only this last submit.
        ShadowToast.reset();
        survey.submitButton.performClick();
        assertEquals(0, ShadowToast.shownToastCount());   // complete: nothing to correct
    }
}
