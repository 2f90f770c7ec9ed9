/*
 * Shared constants: a request code, string keys for passing settings, and the transport types as
 * display names plus an enum of numeric codes.
 */
package com.briteto.gplibrary;

public class IntentConstVariable {


    public static final int REQUEST_TOUCH_ACTIVITY = 2001;


    public static final String KEY_GS = "KEY_GS";
    public static final String KEY_SERVER = "KEY_SERVER";
    public static final String KEY_GAME = "KEY_GAME";
    public static final String KEY_UA = "KEY_UA";
    public static final String KEY_TURN = "KEY_TURN";
    public static final String KEY_TURN_USR = "KEY_TURN_USR";
    public static final String KEY_TURN_PSW = "KEY_TURN_PSW";
    public static final String KEY_AUTO_PLAY = "KEY_AUTO_PLAY";
    public static final String KEY_AUTO_PLAY_SEC = "KEY_AUTO_PLAY_SEC";
    public static final String KEY_AUTO_PLAY_MAX = "KEY_AUTO_PLAY_MAX";
    public static final String KEY_PLAY_TIME_MAX = "KEY_PLAY_TIME_MAX";


    /**
     * The constant name and its string value differ, so readers must use the constant rather than
     * retyping the name.
     */
    public static final String KEY_TOUCH_URL = "KEY_TOUCH_IP";
    public static final String KEY_TRANS_TYPE = "KEY_TRANS_TYPE";



    /**
     * Index order matches the ETransType codes, so TransTypeItems[ETransType.SCTP.toInt()] is
     * "SCTP".
     */
    public final static String[] TransTypeItems = {
            "UDP",		//ETransType.UDP
            "TCP",		//ETransType.TCP
            "SCTP",		//ETransType.SCTP
            "TCPD",		//ETransType.TCPD
    };

    public enum ETransType{
        UDP(0),
        TCP(1),
        SCTP(2),
        TCPD(3);

        private int _nCode = 0;

        ETransType(int nCode){
            _nCode = nCode;
        }
        /**
         * Returns the numeric code, not the name: SCTP prints as "2" in string concatenation.
         */
        public final String toString(){
            return String.valueOf(_nCode);
        }
        public final int toInt(){
            return _nCode;
        }
    }
}
