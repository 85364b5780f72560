/*
 * Runs the search screen around one edit box. Each non-empty change asks the server for a
 * suggestion, shown as a single row. When the box is empty, history and recommended-search labels
 * show instead. main binds the views and starts the history and recommendation requests. The
 * keyboard search action, a tap on the suggestion row and a tap on a label each open
 * SearchInformationActivity with the text under the "title" extra. A result code of 1 with a
 * "title" puts that text back in the box, which starts a new suggestion request through the text
 * watcher, and reopens the keyboard. The lifecycle overrides wrap the superclass calls with
 * tracing calls.
 */
package com.renmeza.youdu.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.search.adapter.SearchAdapter;
import com.renmeza.youdu.main.search.bean.SearchBean;
import com.renmeza.youdu.main.search.bean.SearchHistoryBean;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainSerchActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.del_iv)
    ImageView del_iv;
    @BindView(R.id.main_top_search_Edit)
    EditText mainTopSearchEdit;
    @BindView(R.id.list_linear)
    LinearLayout list_linear;
    @BindView(R.id.search_recyView)
    RecyclerView search_recyView;
    /**
     * Holds at most one suggestion row, replaced by each searchNote response.
     */
    SearchAdapter searchAdapter;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.recommend_lables)
    LabelsView recommend_lables;
    @BindView(R.id.del_history)
    ImageView del_history;
    @BindView(R.id.history_linear)
    LinearLayout history_linear;
    @BindView(R.id.recommend_linaer)
    LinearLayout recommend_linaer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_serch;
    }

    @Override
    protected void main() {
        super.main();
        // Views must be bound before the setup calls below, which attach listeners to them and
        // whose callbacks change their visibility.
        ButterKnife.bind(this);
        searchEdittext();
        userSearchHistory();
        recommendSearch();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        search_recyView.setLayoutManager(manager);

        // Starts empty; rows come only from searchNote.
        searchAdapter = new SearchAdapter(new ArrayList<SearchBean>());
        search_recyView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The title is the row's searchParam as the server returned it, not the raw typed
                // text.
                startActivity(new Intent(MainSerchActivity.this, SearchInformationActivity.class)
                .putExtra("title",searchAdapter.getData().get(position).getSearchParam()));
            }
        });
    }

    @OnClick({R.id.close_tv,R.id.del_iv,R.id.del_history,R.id.flushed_iv})
    public void onClick(View view) {
        // Click handling is bracketed by enter and exit tracing calls, so a new case must reach
        // the exit call rather than return early.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.close_tv:
                finish();
                break;
            case R.id.del_iv:
                // Setting empty text also fires afterTextChanged, which hides del_iv. History and
                // recommendations are then requested again.
                mainTopSearchEdit.setText("");//清空文本
                list_linear.setVisibility(View.VISIBLE);
                search_recyView.setVisibility(View.GONE);
                userSearchHistory();
                recommendSearch();
                break;
            case R.id.del_history://删除搜索历史
                // The history section is hidden only after the server confirms the deletion.
                toVoidSearch();
                break;
            case R.id.flushed_iv:
                recommendSearch();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Registers the two edit-box listeners; each call adds another text watcher, so it runs once,
     * from main.
     */
    public void searchEdittext() {
        mainTopSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to default handling. Request code 1 is passed, but onActivityResult
                // checks only the result code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startActivityForResult(new Intent(MainSerchActivity.this, SearchInformationActivity.class)
                            .putExtra("title",v.getText().toString()),1);
                    return true;
                }

                return false;
            }
        });
        mainTopSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit, including setText calls from this class, so each keystroke
                // sends one suggestion request and the responses are applied as they arrive.
                if (editable.length() > 0) {
                    del_iv.setVisibility(View.VISIBLE);
                    list_linear.setVisibility(View.GONE);
                    search_recyView.setVisibility(View.VISIBLE);
                    searchNote(editable.toString());
                } else {
                    // INVISIBLE keeps the space the clear button takes up in the layout.
                    del_iv.setVisibility(View.INVISIBLE);
                    list_linear.setVisibility(View.VISIBLE);
                    search_recyView.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Sends the current text and shows the server's match as one row; a non-200 code leaves the
     * current row unchanged.
     */
    private void searchNote(String searchParam){
        HttpUtil.searchNote(this, searchParam, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 200) {
                    // Any parse failure clears the previous suggestion row.
                    try {
                        // Expects an object under "data" with a string searchParam and an int
                        // noteNum; a missing field or a non-object value throws into the catch
                        // below.
                        JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
                        String searchParam=jsonObject.getString("searchParam");
                        int noteNum=jsonObject.getInt("noteNum");
                        // The suggestion list always has exactly one row, built from the whole
                        // reply.
                        List<SearchBean> list=new ArrayList<>();
                        SearchBean searchBean=new SearchBean();
                        searchBean.setNoteNum(noteNum);
                        searchBean.setSearchParam(searchParam);
                           list.add(searchBean);
                       if (searchAdapter != null) {
                            searchAdapter.setNewData(list);

                       }


                    }catch (Exception e){
                        if (searchAdapter != null) {
                            searchAdapter.setNewData(new ArrayList<SearchBean>());
                        }

                    }
                }
            }
        });
    }

    /**
     * Loads the user's past searches into the history labels and hides the section when none come
     * back; a non-200 reply leaves it as it was.
     */
    private void userSearchHistory() {
        HttpUtil.userSearchHistory(this, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 200) {
                    Gson gson = new Gson();
                    SearchHistoryBean historyBean = (SearchHistoryBean) NBSGsonInstrumentation.fromJson(gson, data, SearchHistoryBean.class);
                    if (historyBean.getRows().size()>0){
                        history_linear.setVisibility(View.VISIBLE);
                        labels.setVisibility(View.VISIBLE);
                        ArrayList<String> label_history=new ArrayList<>();
                        for (int i=0;i<historyBean.getRows().size();i++){
                            label_history.add(historyBean.getRows().get(i).getSearchContent());
                        }
                        ArrayList<String> label_new=new ArrayList<>();
                        for (int i=0;i<label_history.size();i++){
                            // Labels longer than 6 characters are cut for display, so "abcdefghij"
                            // shows as "abcdef...". The full text stays in label_history at the
                            // same index.
                            if (label_history.get(i).length()>6){
                                label_new.add(label_history.get(i).substring(0,6)+"...");
                            }else {
                                label_new.add(label_history.get(i));
                            }

                        }

                        labels.setLabels(label_new);
                        // Registered again on each load, replacing the previous listener. position
                        // indexes both lists, so a click searches the untruncated text.
                        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(TextView label, Object data, int position) {
                                Log.e("search",data.toString());
                                startActivityForResult(new Intent(MainSerchActivity.this, SearchInformationActivity.class)
                                        .putExtra("title",label_history.get(position).toString()),1);
                            }
                        });
                    }else {
                        history_linear.setVisibility(View.GONE);
                        labels.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void toVoidSearch() {
        HttpUtil.toVoidSearch(this, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 200) {
                    // Only the views are hidden; the label texts stay until the next
                    // userSearchHistory call replaces them.
                    history_linear.setVisibility(View.GONE);
                    labels.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Same flow as userSearchHistory, but for the recommended list. It is called at start, after
     * clearing the box, and from the refresh button.
     */
    private void recommendSearch() {
        HttpUtil.recommendSearch(this, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 200) {
                    Gson gson = new Gson();
                    SearchHistoryBean historyBean = (SearchHistoryBean) NBSGsonInstrumentation.fromJson(gson, data, SearchHistoryBean.class);
                    if (historyBean.getRows().size()>0){
                        recommend_lables.setVisibility(View.VISIBLE);
                        recommend_linaer.setVisibility(View.VISIBLE);
                        ArrayList<String> label_recommend=new ArrayList<>();
                        for (int i=0;i<historyBean.getRows().size();i++){
                            label_recommend.add(historyBean.getRows().get(i).getSearchContent());
                        }
                        ArrayList<String> label_new=new ArrayList<>();
                        for (int i=0;i<label_recommend.size();i++){
                            // Same 6-character cut as the history labels; clicks use the full text
                            // kept in label_recommend.
                            if (label_recommend.get(i).length()>6){
                                label_new.add(label_recommend.get(i).substring(0,6)+"...");
                            }else {
                                label_new.add(label_recommend.get(i));
                            }

                        }

                         recommend_lables.setLabels(label_new);
                        recommend_lables.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(TextView label, Object data, int position) {
                                Log.e("search",data.toString());
                                startActivityForResult(new Intent(MainSerchActivity.this, SearchInformationActivity.class)
                                        .putExtra("title",label_recommend.get(position).toString()),1);
                            }
                        });
                    }else {
                        // An empty recommendation list hides both the labels and their section.
                        recommend_lables.setVisibility(View.GONE);
                        recommend_linaer.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
    /**
     * 接收回调代码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters on the result code, not the request code, so any screen started from here that
        // returns 1 with data sets the box text.
        if (resultCode == 1) {
            if (null != data) {//否则是会报空指针异常的
                // setText fires the text watcher, which shows the suggestion list and sends a
                // request for the returned title. The lines below set the same visibility again
                // and put the cursor at the end.
                mainTopSearchEdit.setText(data.getStringExtra("title"));
                del_iv.setVisibility(View.VISIBLE);
                list_linear.setVisibility(View.GONE);
                search_recyView.setVisibility(View.VISIBLE);
                mainTopSearchEdit.setSelection(mainTopSearchEdit.getText().length());
                showInput(mainTopSearchEdit);
            }

        }
    }

    /**
     * 延时弹出软键盘
     */
    public void showInput(final EditText editText) {
        // Posted to the view, so after 500 ms the focus and keyboard request run on the UI thread;
        // showSoftInput is skipped when the service is unavailable.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 500);

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the superclass setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported before super.onStart, and the stop before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
