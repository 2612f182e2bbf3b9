/*
 * Builds a request carrying a single app version string, stored as APP_VER in a RequestMH37Msg
 * body; getResBodyClass returns ResponseMH37Msg for the reply.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH37Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH37Msg;

public class RequestMH37 extends BaseRequest {
//버젼정보
    /**
     * @param context
     * @param rspcd
     * @param appVer
     */
    public RequestMH37(Context context, String rspcd, String appVer) {
        super(context, rspcd);
        setBodyData(appVer); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // The version is set only when the body has this type; otherwise APP_VER stays unset and
        // no error is raised.
        if (tmpBody instanceof RequestMH37Msg) {
            RequestMH37Msg tmp = (RequestMH37Msg) tmpBody;
            // A null appVer passes the String cast and is handed to setAPP_VER as null.
            tmp.setAPP_VER((String) params[0]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }


    @Override
    public Class getResBodyClass() {
        return ResponseMH37Msg.class;
    }
}
