/*
 * Holds two nested payload classes for events; each keeps public fields that only its constructor
 * sets, and both carry an int position.
 */
package ycyh.com.driver.api;

public class Event {
    public static class WXPayResultEvent {
        public int poistion;

        public WXPayResultEvent(int poistion) {
            this.poistion = poistion;
        }
    }
    public static class CarTypeResultEvent {
        public int poistion;
        public long tmpCmId;
        public String tmpModelName;

        /**
         * Copies cmId and modelName into tmpCmId and tmpModelName without any checks.
         */
        public CarTypeResultEvent(int poistion, long cmId, String modelName) {
            this.poistion = poistion;
            tmpCmId = cmId;
            tmpModelName = modelName;
        }
    }

}
