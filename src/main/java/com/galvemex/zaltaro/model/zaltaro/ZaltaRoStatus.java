/*
 * ZaltaRo builds a new instance at each state change and at each observer registration. It clears
 * hcpInfo when it reaches STOPPED, so a STOPPED status always carries null details.
 */
package com.galvemex.zaltaro.model.zaltaro;

import java.util.Map;
import java.util.Objects;

/**
 * The state of the session and, once the care professional is in the room, who it is.
 */
public class ZaltaRoStatus {

    /**
     * The care professional as the presence room describes it. Names are null when they joined
     * anonymously.
     */
    public static class HcpInfo {
        private final String firstName;
        private final String lastName;
        private final String sessionId;
        private final String imageUrl;

        public HcpInfo(String firstName, String lastName, String sessionId, String imageUrl) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.sessionId = sessionId;
            this.imageUrl = imageUrl;
        }

        /**
         * From the PRESENCE_INFO_* entries of a room's info; null for no info.
         */
        public static HcpInfo fromRoomInfo(Map<String, String> info) {
            // With no map there are no details: ZaltaRo then reports CALLING_HCP with a null
            // hcpInfo.
            if (info == null) {
                return null;
            }
            // parseBoolean is true only for "true" in any letter case, and a missing key gives
            // null, which parses false. Example: IS_ANONYMOUS "TRUE" with FIRST_NAME "A" gives a
            // null first name, while "yes" keeps "A".
            final boolean anonymous = Boolean.parseBoolean(info.get("PRESENCE_INFO_IS_ANONYMOUS"));
            // Session id and image URL are kept even for anonymous joins; any missing key becomes
            // a null field.
            return new HcpInfo(
                    anonymous ? null : info.get("PRESENCE_INFO_FIRST_NAME"),
                    anonymous ? null : info.get("PRESENCE_INFO_LAST_NAME"),
                    info.get("PRESENCE_INFO_SESSION_ID"),
                    info.get("PRESENCE_INFO_IMAGE_URL"));
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Compares all four fields with null allowed; hashCode below hashes the same four, so
         * equal infos get equal hashes.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof HcpInfo)) return false;
            HcpInfo other = (HcpInfo) o;
            return Objects.equals(firstName, other.firstName) && Objects.equals(lastName, other.lastName)
                    && Objects.equals(sessionId, other.sessionId) && Objects.equals(imageUrl, other.imageUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(firstName, lastName, sessionId, imageUrl);
        }

        @Override
        public String toString() {
            // Prints only the session id; names and image URL are left out.
            return "HcpInfo{sessionId='" + sessionId + "'}";
        }
    }

    private final ZaltaRoState state;
    private final HcpInfo hcpInfo;

    public ZaltaRoStatus(ZaltaRoState state, HcpInfo hcpInfo) {
        this.state = state;
        this.hcpInfo = hcpInfo;
    }

    public ZaltaRoState getState() {
        return state;
    }

    public HcpInfo getHcpInfo() {
        return hcpInfo;
    }

    @Override
    public String toString() {
        return "ZaltaRoStatus{state=" + state + ", hcpInfo=" + hcpInfo + '}';
    }
}
