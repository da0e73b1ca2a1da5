/*
 * Turns a numeric result code into the message text for it. The codes line up with those the
 * command classes here hand to their callbacks: server return codes, -99 when no return code could
 * be read, -103 or -99 when a response body is missing, and 100001 when the network request fails.
 * Each listed code has a fixed Chinese string, and every other code gets a generic failure text
 * that embeds the number.
 */
package com.dw.quan.data.command;

public class CommandErrorMessages {
    /**
     * A pure lookup with no state, so repeated calls with the same code give the same text.
     * Several codes share one message through fall-through cases (-1107 and -1106, -102 and -101,
     * -7 and -6, -4 and -3). Any code not listed, including 0, reaches the default branch:
     * getErrorMessage(-700) returns the generic text followed by -700.
     */
    public static String getErrorMessage(int errorCode)
    {
        String message;
        // Server codes are negative and grouped by hundreds, such as the -1100s, -900s, -400s,
        // -300s and -200s. The only positive codes are 1 and the 100001 to 100004 range.
        switch (errorCode) {
            case -1115:
                message = "创建预约帖数超过最大限制！";
                break;
            case -1107:
            case -1106:
                message = "帖子不存在或被删除！";
                break;
            case -1105:
                message = "当前仍有正在直播的任务，不能新建直播！";
                break;
            case -1104:
                message = "主播没有权限！";
                break;
            case -1103:
                message = "直播状态错误！";
                break;
            case -1102:
                message = "参数错误！";
                break;
            case -904:
                message = "已被绑定！";
                break;
            case -903:
                message = "资源找不到！";
                break;
            case -902:
                message = "参数有误！";
                break;
            case -901:
                message = "未分类错误！";
                break;
            case -802:
                message = "参数异常！";
                break;
            case -801:
                message = "获取消息失败！";
                break;
            case -606:
                message = "查找时没有对应的数据！";
                break;
            case -605:
                message = "我的发表，填充内容失败！";
                break;
            case -604:
                message = "更新圈子失败！";
                break;
            case -603:
                message = "请求参数错误！";
                break;
            case -504:
                message = "上传分片偏移错误！";
                break;
            case -503:
                message = "文件上传失败！";
                break;
            case -502:
                message = "创建目录失败！";
                break;
            case -501:
                message = "参数错误(501)！";
                break;
            case -414:
                message = "主帖已被删除！";
                break;
            case -413:
                message = "含不健康内容！";
                break;
            case -412:
                message = "发布内容含恶意URL！";
                break;
            case -411:
                message = "频率限制，发帖（评论）太快！";
                break;
            case -406:
                message = "您已赞过！";
                break;
            case -405:
                message = "您已投过票！";
                break;
            case -404:
                message = "图片绑定帖子失败，帖子未发送成功！";
                break;
            case -403:
                message = "查评论索引出错！";
                break;
            case -402:
                message = "查帖子索引出错！";
                break;
            case -401:
                message = "参数错误(401)！";
                break;
            // Not every entry reads as an error. -331 and -205 report that the action was accepted
            // and waits for review, and 1 reports that it was already done.
            case -331:
                message = "操作成功，待后台审核！";
                break;
            case -330:
                message = "查询圈子分类错误！";
                break;
            case -328:
                message = "圈子设置禁言角色非法（被设置人是圈主或者管理员）！";
                break;
            case -327:
                message = "命中敏感的过滤关键词！";
                break;
            case -325:
                message = "查询所有圈错误！";
                break;
            case -324:
                message = "查询运营圈错误！";
                break;
            case -323:
                message = "查询热圈错误！";
                break;
            case -322:
                message = "圈子设置管理员超过指定个数!";
                break;
            case -321:
                message = "圈子设置管理员非法！";
                break;
            case -314:
                message = "移除圈用户非法！";
                break;
            case -313:
                message = "审批圈用户非法！";
                break;
            case -312:
                message = "退出圈子非法！";
                break;
            case -311:
                message = "加入圈子非法！";
                break;
            case -310:
                message = "修改圈子非法！";
                break;
            case -309:
                message = "建圈子达到上限！";
                break;
            case -301:
                message = "参数不完整或非法！";
                break;
            case -205:
                message = "提交成功，将在审核通过后展示！";
                break;
            case -204:
                message = "非圈成员(没权限发帖)";
                break;
            case -203:
                message = "圈子被冻结!";
                break;
            case -202:
                message = "内容重复！";
                break;
            case -201:
                message = "操作过于频繁!";
                break;
            case -103:
                message = "参数错误(103)！";
                break;
            case -102:
            case -101:
                message = "账号失效！";
                break;
            case -99:
                message = "未知错误！";
                break;
            case -90:
                message = "没有操作权限！";
                break;
            case -10:
                message = "服务器挂掉啦！";
                break;
            case -9:
                message = "服务器过载啦！";
                break;
            case -8:
                message = "服务器链接异常啦！";
                break;
            case -7:
            case -6:
                message = "服务器超时啦！";
                break;
            case -4:
            case -3:
                message = "没有找到该服务！";
                break;
            case 1:
                message = "已经操作过！";
                break;
            // Codes from 100001 up are ones the command classes here assign themselves. 100001 is
            // what each onError passes when the request fails, and 100004 is what
            // ForbidLiveCommand passes when a response body is missing.
            case 100001:
                message = "服务超时，请检查手机网络状况！";
                break;
            case 100002:
                message = "没有拉取到内容！";
                break;
            case 100003:
                message = "已经赞过！";
                break;
            case 100004:
                message = "网络回包解析失败！";
                break;

            // Unmapped codes keep their number in the text, so different failures can still be
            // told apart. A new code needs its own case above to get a specific message.
            default:
                message = "操作失败，错误码为：" + errorCode;
                break;
        }

        return message;
    }
}
