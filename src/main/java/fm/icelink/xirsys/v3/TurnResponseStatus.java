/*
 * Supplies the status strings; Client treats any status other than "ok" as a failure.
 */
package fm.icelink.xirsys.v3;

public class TurnResponseStatus {

    public static String getOK() {
        return "ok";
    }

    public static String getError() {
        return "error";
    }

}
