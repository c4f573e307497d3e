/*
 * Callback contract for a video detail screen. Each method receives the parsed reply to one
 * request made for that screen: the video details, getGuanLianVideo with an int flag, sharing,
 * posting a comment, buying the video, recording playback, guanzhuExpert, the common comment
 * options, sending flowers and member-service pricing. Posting a comment reports back only a
 * generic ResultBaseEntity.
 */
package com.rennorex.doctoranswer.module.home.iview;

import com.rennorex.doctoranswer.bean.BuyVideoEntity;
import com.rennorex.doctoranswer.bean.CommentEntity;
import com.rennorex.doctoranswer.bean.GuanZhuExpertEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendFlowerEntity;
import com.rennorex.doctoranswer.bean.UserShareEntity;
import com.rennorex.doctoranswer.bean.VideoDetailEntity;
import com.rennorex.doctoranswer.bean.VideoPlayRecordEntity;
import com.rennorex.doctoranswer.bean.VideoRevEntity;

public interface IVideoDetailsView {
    void getVideoDetailsData(VideoDetailEntity detailEntity);
    void getGuanLianVideo(VideoRevEntity revEntity, int flag);
    void getUserShare(UserShareEntity share);
    void userCommentAppVideo(ResultBaseEntity result);
    void getBuyVideo(BuyVideoEntity buyVideoEntity);
    void videoPlayRecordResult(VideoPlayRecordEntity entity);
    void guanzhuExpert(GuanZhuExpertEntity guanZhuExpertEntity);
    void getCommonOptions(CommentEntity entity);
    void sendFlowerResult( SendFlowerEntity flowerEntity);
    /***购买会员收费显示***/
    void showMemberService(MemberServiceEntity memberServiceEntity);
}
