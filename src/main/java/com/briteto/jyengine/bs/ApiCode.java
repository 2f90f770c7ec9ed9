/*
 * Integer request status codes kept as public constants; 200 marks success and the others mark
 * specific outcomes.
 */
package com.briteto.jyengine.bs;

/*
*
*请求错误码
*
* */
public class ApiCode {


    public static final int SUCC = 200;
    public static final int ERR_NEED_LOGIN = 100;
    public static final int ERR_GS_FAIL = 412;
    public static final int ERR_CERT = 413;
    public static final int EVENT_IN_QUE = 201;
    public static final int EVENT_SAVE_PROCESS = 418;
}
