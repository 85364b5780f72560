package com.renmeza.youdu.publish;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renmeza.youdu.R;

import java.util.List;

/**
 * The comment list of a note: first-level comments (item type 1), replies (2), the "more
 * replies" row (3) and the no-comments row (4). Every clickable child view carries its row's
 * item type as its tag; the screens switch on that tag in their OnItemChildClickListener and
 * then on the view id (rl_group, ll_like, iv_header, setting_img_iv; tv_more on the more row).
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_FIRST_LEVEL = 1;
    public static final int TYPE_SECOND_LEVEL = 2;
    public static final int TYPE_MORE = 3;
    public static final int TYPE_EMPTY = 4;

    /**
     * User id of the note's author; comments by this user carry the 作者 label.
     */
    private final String authorUserId;

    public CommentDialogMutiAdapter(List<MultiItemEntity> data, String authorUserId) {
        super(data);
        this.authorUserId = authorUserId;
        addItemType(TYPE_FIRST_LEVEL, R.layout.item_comment_first_level);
        addItemType(TYPE_SECOND_LEVEL, R.layout.item_comment_second_level);
        addItemType(TYPE_MORE, R.layout.item_comment_more);
        addItemType(TYPE_EMPTY, R.layout.item_comment_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_FIRST_LEVEL:
                FirstLevelBean.Rows rows = (FirstLevelBean.Rows) item;
                bindComment(helper, TYPE_FIRST_LEVEL, rows.getNickName(), rows.getAvatar(),
                        rows.getAppUserCommentModel(), rows.getAppUserCommentModel().getContent());
                break;
            case TYPE_SECOND_LEVEL:
                SecondLevelBean.RowsTwo rowsTwo = (SecondLevelBean.RowsTwo) item;
                bindComment(helper, TYPE_SECOND_LEVEL, rowsTwo.getNickName(), rowsTwo.getAvatar(),
                        rowsTwo.getAppUserCommentModel(), replyText(rowsTwo));
                break;
            case TYPE_MORE:
                CommentMoreBean more = (CommentMoreBean) item;
                helper.setText(R.id.tv_more, "展开全部" + more.getTotalCount() + "条回复");
                helper.getView(R.id.tv_more).setTag(TYPE_MORE);
                helper.addOnClickListener(R.id.tv_more);
                break;
            default:
                // The no-comments row only shows its fixed text.
                break;
        }
    }

    /**
     * Fills a comment or reply row and registers its clickable children, tagged with the type.
     */
    private void bindComment(BaseViewHolder helper, int type, String nickName, String avatar,
                             FirstLevelBean.AppUserCommentModel model, String content) {
        ImageView header = helper.getView(R.id.iv_header);
        Glide.with(mContext).load(avatar).into(header);
        helper.setText(R.id.tv_user_name, nickName);
        boolean byAuthor = !TextUtils.isEmpty(authorUserId) && authorUserId.equals(model.getUserId());
        helper.getView(R.id.tv_author).setVisibility(byAuthor ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_time, model.getCreateTime());
        helper.setText(R.id.tv_like_count, model.getLikeCount() > 0 ? String.valueOf(model.getLikeCount()) : "");
        ImageView likeImg = helper.getView(R.id.iv_like);
        likeImg.setImageResource(model.getIsLiked() != 0 ? R.mipmap.zan_o_img : R.mipmap.fabulous_no);

        int[] clickIds = {R.id.rl_group, R.id.ll_like, R.id.iv_header, R.id.setting_img_iv};
        for (int id : clickIds) {
            helper.getView(id).setTag(type);
        }
        helper.addOnClickListener(clickIds);
    }

    /**
     * A reply's text. A reply to another reply (its addressee is not the author of the comment
     * it hangs under) starts with "回复 nickName：".
     */
    private String replyText(SecondLevelBean.RowsTwo item) {
        FirstLevelBean.AppUserCommentModel model = item.getAppUserCommentModel();
        String content = model.getContent() == null ? "" : model.getContent();
        if (TextUtils.isEmpty(model.getAnswerNickName())) {
            return content;
        }
        FirstLevelBean.Rows parent = parentOf(item);
        if (parent != null && TextUtils.equals(parent.getAppUserCommentModel().getUserId(), model.getAnswerUserId())) {
            return content;
        }
        return "回复 " + model.getAnswerNickName() + "：" + content;
    }

    /**
     * The first-level comment row above this reply in the list, or null.
     */
    private FirstLevelBean.Rows parentOf(SecondLevelBean.RowsTwo item) {
        for (int i = mData.indexOf(item); i >= 0; i--) {
            if (mData.get(i) instanceof FirstLevelBean.Rows) {
                return (FirstLevelBean.Rows) mData.get(i);
            }
        }
        return null;
    }
}
