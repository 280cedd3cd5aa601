/*
 * Enums that pair an app-side name with the value the server uses: an OTP type number, a result
 * position, a ticket status id with its badge colour, or a status string. Callers translate server
 * data by matching these values, so every entry's value must stay as it is, and for OtpResult and
 * CardFlow so must its position.
 */
package com.pelnovan.nmpml.constants;

import com.google.android.gms.maps.model.LatLng;
import com.nmpml.R;

/**
 * Smart-card OTP flows and results, grievance ticket states, trip states and the map fallback.
 */
public class OtpConstants {
    // Camera target when no stop or bus position is known: the city centre.
    public static final LatLng DEFAULT_LOCATION = new LatLng(18.5204, 73.8567);

    /**
     * The screen a smart-card OTP is sent for. SmartCardOtpVerificationActivity branches on the
     * ordinal (0 replace, 1 block, 2 registration); getOtpType is sent as intOTPType.
     */
    public enum CardFlow {
        /**
         * Ordinal and sent value differ by one: BLOCK_CARD is ordinal 1 but getOtpType returns 2.
         * Reordering the entries changes the screen branch, but not the number sent.
         */
        REPLACE_CARD(1),
        BLOCK_CARD(2),
        REGISTRATION_CARD(3);

        private final int otpType;

        CardFlow(int otpType) {
            this.otpType = otpType;
        }

        public int getOtpType() {
            return otpType;
        }
    }

    /**
     * Ordinals follow the server's result codes 0 to 3 (see SmartCardSendOtpResponse.getResult);
     * ordinal 1 is success.
     */
    public enum OtpResult {
        ERROR,
        VERIFIED,
        EXPIRED,
        INCORRECT,
        /**
         * Has ordinal 4, beyond the server's 0 to 3, so no server code maps to it by position.
         */
        UNDEFINED
    }

    /**
     * A grievance ticket's ticketstatusid and the colour of its status badge. Status 2 (resolved)
     * is the one GrievanceAdapter offers accept and reopen for.
     */
    public enum TicketStatus {
        /**
         * The first argument is the server's ticketstatusid and the second a colour resource id.
         * Ordinals run one below the ids, for example OPEN is ordinal 0 but status 1, so look
         * entries up by getStatus, not by ordinal.
         */
        OPEN(1, R.color.outrageous_orange),
        RESOLVED(2, R.color.earls_green),
        REOPENED(3, R.color.carnation_pink),
        CLOSED(4, R.color.gray);

        private final int status;
        private final int backgroundColor;

        TicketStatus(int status, int backgroundColor) {
            this.status = status;
            this.backgroundColor = backgroundColor;
        }

        public int getStatus() {
            return status;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }
    }

    /**
     * A trip's status text as the server sends it; callers compare ignoring case.
     */
    public enum TripStatus {
        /**
         * These strings are the server's own spellings, so changing their case does not change
         * matching, but changing a word does.
         */
        RUNNING("Running"),
        SCHEDULED("Scheduled");

        private final String statusName;

        TripStatus(String statusName) {
            this.statusName = statusName;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
