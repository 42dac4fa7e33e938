/*
 * Lets the user reorder a list of sort entries by dragging rows vertically, then returns the
 * result to the caller. newIntent packs the list as a serializable extra, and initData reads it
 * back, finishing at once if it is absent. initData then binds the list to a RecyclerView with an
 * ItemTouchHelper, whose DragCallback forwards moves to a listener that swaps entries. Tapping
 * cancel or the root view ends the screen. It returns the list with RESULT_OK if a move happened,
 * and RESULT_CANCELED otherwise.
 */
package me.zrh.wool.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import lib.log.core.Logger;

import java.util.ArrayList;
import java.util.Collections;

import me.zrh.wool.R;
import me.zrh.wool.base.BaseActivity;
import me.zrh.wool.adapter.SortEditAdapter;
import me.zrh.wool.mvp.model.entity.SortEntity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class SortEditActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Private key for the incoming list, so callers must set it through newIntent.
     */
    private static final String EXTRA_SORTS = "sorts";

    /**
     * Public key for the reordered list in the result intent, so the caller can read it back.
     */
    public static final String EXTRA_RESULT_SORTS = "result_sorts";

    SortEditAdapter sortAdapter;

    private ArrayList<SortEntity> sortEntities;

    /**
     * Any drag move sets this flag and nothing resets it. It alone decides between RESULT_OK and
     * RESULT_CANCELED.
     */
    boolean sortChanged = false;

    /**
     * The list goes into the result only when it changed. An unchanged visit returns no data, so
     * callers should read EXTRA_RESULT_SORTS only on RESULT_OK.
     */
    private void finishWithResult(){
        if(sortChanged) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT_SORTS, sortEntities);
            setResult(RESULT_OK, intent);
        }else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    public static Intent newIntent(Context context, ArrayList<SortEntity> userSortEntities){
        Intent intent = new Intent(context,SortEditActivity.class);
        Bundle bundle = new Bundle();
        // The list is stored as a Serializable, so each SortEntity in it must be serializable for
        // the extra to travel in the intent.
        bundle.putSerializable(EXTRA_SORTS,userSortEntities);
        intent.putExtras(bundle);
        return intent;
    }

    private void loadSorts(){
        Intent data = getIntent();
        if(data == null){
            return;
        }
        if(data.hasExtra(EXTRA_SORTS)){
            // The unchecked cast assumes newIntent wrote the extra. If the key is missing,
            // sortEntities stays null and initData finishes the screen.
            sortEntities =(ArrayList<SortEntity>) data.getSerializableExtra(EXTRA_SORTS);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sort_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("SortEditActivity initData");
        // IMMERSIVE_STICKY exists only from KITKAT, so older versions just get the hide flags. The
        // KITKAT branch adds sticky immersion, so bars shown by a swipe hide again, plus layout
        // flags that lay content out as if the bars were absent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            |View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            |View.SYSTEM_UI_FLAG_FULLSCREEN;

            decorView.setSystemUiVisibility(uiOptions);
        }

        loadSorts();
        // With no input list there is nothing to edit, so the screen returns RESULT_CANCELED
        // before any adapter or touch helper is set up.
        if (sortEntities==null){
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        //初始化适配器
        sortAdapter = new SortEditAdapter(sortEntities);
        ArmsUtils.configRecyclerView(mRecyclerView,new LinearLayoutManager(this));
        mRecyclerView.setAdapter(sortAdapter);
        DragCallback dragCallback =new DragCallback();
        // Positions from ItemTouchHelper index the same sortEntities list, and the notify calls
        // keep the adapter's rows aligned with it.
        dragCallback.setListener(new ItemActionListener() {
            @Override
            public void onItemSwiped(int position) {
                // The entry is removed first, so the list already has its new size when the
                // adapter learns of the removal.
                sortEntities.remove(position);
                if(mRecyclerView.getAdapter()!=null){
                    mRecyclerView.getAdapter().notifyItemRemoved(position);
                }
            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
                sortChanged = true;
                // Each call swaps two entries. Dragging A from index 0 down past B and C arrives
                // as onMove(0,1) then onMove(1,2). This turns [A,B,C] into [B,A,C] and then into
                // [B,C,A].
                Collections.swap(sortEntities,fromPosition,toPosition);
                if(mRecyclerView.getAdapter()!=null){
                    mRecyclerView.getAdapter().notifyItemMoved(fromPosition,toPosition);
                }
            }
        });
        ItemTouchHelper itemTouchHelper =new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    public interface ItemActionListener{
        void onMove(int fromPosition,int toPosition);
        void onItemSwiped(int position);
    }

    public interface DragStateListener {
        void onDragStarted();
        void onDragFinished();
    }

    /**
     * Turns ItemTouchHelper events into ItemActionListener calls. It also lets view holders that
     * implement DragStateListener react when a drag starts and ends.
     */
    public class DragCallback extends ItemTouchHelper.Callback{

        private ItemActionListener listener;

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            if(listener!=null){
                listener.onMove(viewHolder.getAdapterPosition(),target.getAdapterPosition());
            }
            // Returning true reports the move as done whether or not a listener is set.
            return true;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // clearView runs when a drag or swipe interaction ends, which gives the holder its
            // onDragFinished call.
            if (viewHolder instanceof DragStateListener) {
                ((DragStateListener) viewHolder).onDragFinished();
            }
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Any non-idle state, drag or swipe, counts as a start. The idle state arrives with a
            // null holder, which the instanceof check also rejects.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DragStateListener) {
                ((DragStateListener) viewHolder).onDragStarted();
            }
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            // Returning false keeps ItemTouchHelper from starting swipes on touch. The LEFT flag
            // below and onSwiped are therefore reached only if a swipe is started some other way.
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Dragging is limited to vertical moves, which matches the vertical
            // LinearLayoutManager set in initData.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, ItemTouchHelper.LEFT);
        }

        public void setListener(ItemActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            if(listener!=null){
                listener.onItemSwiped(viewHolder.getAdapterPosition());
            }
        }

    }

    @OnClick(R.id.tv_cancel)
    public void onClickHide(){
        // Cancel and a root-view tap both go through finishWithResult, so either one returns the
        // edited list when a move happened.
        finishWithResult();
    }

    @OnClick(R.id.rootView)
    public void onClickRootView(){
        finishWithResult();
    }
}
