/*
 * Screen for choosing which exercise types are active and in what order. The top list holds active
 * types, reordered by long-press drag, and the second list holds default types not currently
 * active; each row has a button that moves it to the other list. Both adapters share activeData
 * and removedData by reference, so each edit mutates a list, sends the matching notify call, then
 * runs updateVisibility and checkForChanges. checkForChanges compares the current state with
 * snapshots taken in onCreate, which enables the save button and the discard prompt on back.
 * Saving writes the active titles through ExerciseOrderManager and needs at least three of them.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.model.ExerciseTypeModel;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.util.ExerciseOrderManager;

import statusbar.StatusBarHelper;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class ExerciseOrderEditActivity extends AppCompatActivity {

    /**
     * Active types in display order. ActiveAdapter holds this same instance, so the list must be
     * changed in place and never replaced.
     */
    private final List<ExerciseTypeModel> activeData = new ArrayList<>();
    /**
     * Default types missing from the active list, shared with RemovedAdapter in the same way.
     */
    private final List<ExerciseTypeModel> removedData = new ArrayList<>();

    private RecyclerView.Adapter activeAdapter;
    private RecyclerView.Adapter removedAdapter;

    /**
     * True when the current lists differ from the onCreate snapshot; recomputed after every edit
     * and cleared on save.
     */
    private boolean hasChanges = false;
    /**
     * Titles of the active list as loaded, the baseline for detecting reordering or adding.
     */
    private final List<String> originalOrder = new ArrayList<>();
    /**
     * Titles that were inactive when loaded, kept in default order to match what checkForChanges
     * rebuilds.
     */
    private final List<String> originalRemoved = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_exercise_order_edit);
        setupStatusBar();

        List<ExerciseTypeModel> order = ExerciseOrderManager.loadOrderedTypes(this);
        activeData.clear();
        activeData.addAll(order);
        originalOrder.clear();
        // Titles are copied rather than models, so later edits to activeData leave the baseline
        // untouched.
        for (ExerciseTypeModel model : order) {
            originalOrder.add(model.getTitle());
        }

        removedData.clear();
        originalRemoved.clear();
        // Removed entries are the default titles absent from the loaded order, kept in default
        // order; e.g. defaults [A,B,C,D] with saved order [C,A] give removed [B,D], each as a
        // fresh model with only title and enabled set.
        List<String> defaultOrder = ExerciseOrderManager.getDefaultOrderTitles();
        final LinkedHashSet<String> activeTitleSet = new LinkedHashSet<>(originalOrder);
        for (String title : defaultOrder) {
            if (!activeTitleSet.contains(title)) {
                ExerciseTypeModel model = new ExerciseTypeModel();
                model.setTitle(title);
                model.setEnabled(true);
                removedData.add(model);
                originalRemoved.add(title);
            }
        }

        RecyclerView rv = findViewById(AppResources.id.recycler);
        if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(this));
            activeAdapter = new ActiveAdapter(activeData);
            rv.setAdapter(activeAdapter);

            // Vertical drag only and no swipe directions; the drag starts on long press.
            ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                    int from = viewHolder.getAdapterPosition();
                    int to = target.getAdapterPosition();
                    // The data swap and notifyItemMoved must describe the same move, or the rows
                    // drift away from the list the save reads.
                    Collections.swap(activeData, from, to);
                    activeAdapter.notifyItemMoved(from, to);
                    checkForChanges();
                    return true;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    // no swipe
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return true;
                }
            });
            touchHelper.attachToRecyclerView(rv);
        }

        RecyclerView grid = findViewById(AppResources.id.recycler_addable);
        if (grid != null) {
            grid.setLayoutManager(new LinearLayoutManager(this));
            removedAdapter = new RemovedAdapter(removedData);
            grid.setAdapter(removedAdapter);
        }

        View save = findViewById(AppResources.id.btn_exercise_save);
        if (save != null) {
            save.setOnClickListener(new ExerciseOrderEditClickListener(this, 0));
        }

        View back = findViewById(AppResources.id.image_back_exercise_order_edit);
        if (back != null) {
            back.setOnClickListener(new ExerciseOrderEditClickListener(this, 1));
        }

        // Runs once at startup so the addable section hides when every default is active, and the
        // save button starts disabled because nothing differs yet.
        updateVisibility();
        checkForChanges();
    }

    static void backClicked(ExerciseOrderEditActivity activity, View v) {
        activity.onBackPressed();
    }

    static void saveClicked(ExerciseOrderEditActivity activity, View v) {
        activity.onSaveClick(v);
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits, ask first: confirming finishes without saving and cancelling stays
        // on the screen. Otherwise use the default back handling.
        int edition = hasChanges ? 1 : 0;
        if (edition == 1) {
            new TipsDialog(this,
                    getString(AppResources.string.dialog_tips),
                    new TipsDialog.OnActionListener() {
                        @Override public void onConfirm() {
                            finish();
                        }
                        @Override public void onCancel() { }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    private void onSaveClick(View v) {
        // Refuses to save fewer than three active types, showing a one-button tip and staying on
        // the screen.
        if (activeData.size() < 3) {
            Resources resources = getResources();
            String tips = resources.getString(AppResources.string.tips_least_3_exercise);
            new TipsDialog(this, tips, new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            }).singleButtonMode(resources.getString(AppResources.string.OK), AppResources.color.select_color).show();
            return;
        }
        // Only titles are stored, in the current display order.
        ArrayList<String> newOrder = new ArrayList<>(activeData.size());
        for (ExerciseTypeModel model : activeData) {
            newOrder.add(model.getTitle());
        }
        ExerciseOrderManager.saveOrder(this, newOrder);
        hasChanges = false;
        finish();
    }

    private void setupStatusBar() {
        final Window win = getWindow();
        // From Android R, StatusBarHelper prepares the window; earlier versions lay content out
        // behind the status bar through the older system UI flags. In both cases the transparent
        // colour is set in a posted runnable, which runs on the UI thread after the current work,
        // so after onCreate returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.prepareWindow(win);
            win.getDecorView().post(new ExerciseOrderEditRunnable(this, 0));
        } else {
            View decor = win.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            decor.post(new ExerciseOrderEditRunnable(this, 1));
        }
    }

    /**
     * Sets a transparent status bar so content laid out beneath it shows through.
     */
    static void resetStatusBarColor(ExerciseOrderEditActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void resetStatusBarColorAgain(ExerciseOrderEditActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Recomputes hasChanges from scratch instead of tracking each edit, so undoing an edit
     * disables save again; e.g. original [A,B,C] dragged to [B,A,C] gives true, and dragging back
     * gives false. The removed list is rebuilt in default order, so the order in which items
     * reached removedData does not affect the result.
     */
    private void checkForChanges() {
        ArrayList<String> current = new ArrayList<>(activeData.size());
        for (ExerciseTypeModel model : activeData) {
            current.add(model.getTitle());
        }
        boolean sameActive = current.equals(originalOrder);
        List<String> defaultAll = ExerciseOrderManager.getDefaultOrderTitles();
        LinkedHashSet<String> active = new LinkedHashSet<>(current);
        ArrayList<String> removed = new ArrayList<>();
        for (String title : defaultAll) {
            if (!active.contains(title)) {
                removed.add(title);
            }
        }
        boolean sameRemoved = removed.equals(originalRemoved);
        hasChanges = !(sameActive && sameRemoved);
        View save = findViewById(AppResources.id.btn_exercise_save);
        if (save != null) {
            save.setEnabled(hasChanges);
        }
    }

    /**
     * The header and its list are hidden together when nothing can be added.
     */
    private void updateVisibility() {
        TextView title = findViewById(AppResources.id.tv_addable_workouts);
        RecyclerView rv = findViewById(AppResources.id.recycler_addable);
        boolean empty = removedData.isEmpty();
        int vis = empty ? View.GONE : View.VISIBLE;
        if (title != null) title.setVisibility(vis);
        if (rv != null) rv.setVisibility(vis);
    }

    /**
     * The bounds check also rejects the -1 that getBindingAdapterPosition returns for a row that
     * is no longer bound. Added items go to the end of the active list, where they can be dragged
     * into place.
     */
    private void addExercise(int pos) {
        if (pos < 0 || pos >= removedData.size()) return;
        ExerciseTypeModel item = removedData.remove(pos);
        activeData.add(item);
        // The data lists change before the notifications so each adapter sees its new size.
        if (removedAdapter != null) {
            removedAdapter.notifyItemRemoved(pos);
        }
        if (activeAdapter != null) {
            activeAdapter.notifyItemInserted(activeData.size() - 1);
        }
        updateVisibility();
        checkForChanges();
    }

    /**
     * Removal is refused at three or fewer, so at least three stay active; e.g. with four active,
     * one removal succeeds and the next shows the tip.
     */
    private void removeExercise(int pos) {
        if (pos < 0 || pos >= activeData.size()) return;
        if (activeData.size() <= 3) {
            Resources resources = getResources();
            String tips = resources.getString(AppResources.string.tips_least_3_exercise);
            new TipsDialog(this, tips, new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            }).singleButtonMode(resources.getString(AppResources.string.OK), AppResources.color.select_color).show();
            return;
        }
        // The item goes to the end of removedData rather than to its default position;
        // checkForChanges still works because it rebuilds the removed order itself.
        ExerciseTypeModel item = activeData.remove(pos);
        removedData.add(item);
        if (activeAdapter != null) {
            activeAdapter.notifyItemRemoved(pos);
        }
        if (removedAdapter != null) {
            removedAdapter.notifyItemInserted(removedData.size() - 1);
        }
        updateVisibility();
        checkForChanges();
    }

    /**
     * Maps stored English type titles to localized display strings; any other title is shown as
     * stored.
     */
    private String getDisplayTitle(Context context, String type) {
        if ("Outdoor Running".equals(type)) {
            return context.getString(AppResources.string.exercise_outdoor_running1);
        } else if ("Indoor Running".equals(type)) {
            return context.getString(AppResources.string.exercise_indoor_running1);
        } else if ("Outdoor Cycling".equals(type)) {
            return context.getString(AppResources.string.exercise_outdoor_cycling1);
        } else if ("Indoor Cycling".equals(type)) {
            return context.getString(AppResources.string.exercise_indoor_cycling1);
        } else if ("Outdoor Walking".equals(type)) {
            return context.getString(AppResources.string.exercise_outdoor_walking1);
        } else if ("Indoor Walking".equals(type)) {
            return context.getString(AppResources.string.exercise_indoor_walking1);
        } else if ("Hiking".equals(type)) {
            return context.getString(AppResources.string.exercise_hiking);
        }
        return type;
    }

    /**
     * Hiking and any unmatched type use the outdoor running icon.
     */
    private int getIconRes(String type) {
        if ("Outdoor Running".equals(type)) {
            return AppResources.drawable.sport_outdoor_running;
        } else if ("Indoor Running".equals(type)) {
            return AppResources.drawable.sport_indoor_running;
        } else if ("Outdoor Cycling".equals(type)) {
            return AppResources.drawable.sport_outdoor_biking;
        } else if ("Indoor Cycling".equals(type)) {
            return AppResources.drawable.sport_indoor_biking;
        } else if ("Outdoor Walking".equals(type)) {
            return AppResources.drawable.sport_outdoor_walk;
        } else if ("Indoor Walking".equals(type)) {
            return AppResources.drawable.sport_indoor_walk;
        }
        return AppResources.drawable.sport_outdoor_running;
    }

    /**
     * Rows for active types, with a delete button and a visible drag handle. It is an inner class
     * so it can call the activity's getDisplayTitle, getIconRes and removeExercise.
     */
    public class ActiveAdapter extends RecyclerView.Adapter<ActiveAdapter.VH> {
        private final List<ExerciseTypeModel> data;
        public ActiveAdapter(List<ExerciseTypeModel> data) { this.data = data; }
        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inf = LayoutInflater.from(parent.getContext());
            View v = inf.inflate(AppResources.layout.item_exercise_edit, parent, false);
            return new VH(v);
        }
        @Override public void onBindViewHolder(@NonNull VH h, int position) {
            ExerciseTypeModel m = data.get(position);
            String title = getDisplayTitle(h.itemView.getContext(), m.getTitle());
            h.title.setText(title);
            h.title.setTextColor(ContextCompat.getColor(ExerciseOrderEditActivity.this, AppResources.color.text_main));
            h.icon.setImageResource(getIconRes(m.getTitle()));
            h.action.setImageResource(AppResources.drawable.exercise_delete);
            h.handle.setVisibility(View.VISIBLE);
            // A new listener is set on every bind because holders are reused for different rows.
            h.action.setOnClickListener(new MultiActionClickListener(2, this, h));
        }
        @Override public int getItemCount() { return data == null ? 0 : data.size(); }
        /**
         * The position is read when the click happens, not captured at bind time, because drags
         * and removals make bind-time positions stale.
         */
        static void removeClicked(ActiveAdapter adapter, VH h, View v) {
            adapter.getOuter().removeExercise(h.getBindingAdapterPosition());
        }
        private ExerciseOrderEditActivity getOuter() { return ExerciseOrderEditActivity.this; }
        public class VH extends RecyclerView.ViewHolder {
            /**
             * Views looked up once per holder from item_exercise_edit, which both adapters share.
             */
            ImageView action, icon, handle; TextView title;
            public VH(@NonNull View itemView) {
                super(itemView);
                action = itemView.findViewById(AppResources.id.iv_action_button);
                icon = itemView.findViewById(AppResources.id.iv_sport_icon);
                handle = itemView.findViewById(AppResources.id.iv_move_handle);
                title = itemView.findViewById(AppResources.id.tv_title);
            }
        }
    }

    /**
     * Rows for addable types, with an add button and a hidden handle because this list cannot be
     * reordered. It leaves the title colour as the layout sets it.
     */
    public class RemovedAdapter extends RecyclerView.Adapter<RemovedAdapter.VH> {
        private final List<ExerciseTypeModel> data;
        public RemovedAdapter(List<ExerciseTypeModel> data) { this.data = data; }
        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inf = LayoutInflater.from(parent.getContext());
            View v = inf.inflate(AppResources.layout.item_exercise_edit, parent, false);
            return new VH(v);
        }
        @Override public void onBindViewHolder(@NonNull VH h, int position) {
            ExerciseTypeModel m = data.get(position);
            String title = getDisplayTitle(h.itemView.getContext(), m.getTitle());
            h.title.setText(title);
            h.icon.setImageResource(getIconRes(m.getTitle()));
            h.action.setImageResource(AppResources.drawable.exercise_add);
            h.handle.setVisibility(View.GONE);
            h.action.setOnClickListener(new MultiActionClickListener(3, this, h));
        }
        @Override public int getItemCount() { return data == null ? 0 : data.size(); }
        /**
         * Uses the position at click time, like removeClicked, so earlier removals from this list
         * do not pick the wrong item.
         */
        static void addClicked(RemovedAdapter adapter, VH h, View v) {
            adapter.getOuter().addExercise(h.getBindingAdapterPosition());
        }
        private ExerciseOrderEditActivity getOuter() { return ExerciseOrderEditActivity.this; }
        public class VH extends RecyclerView.ViewHolder {
            ImageView action, icon, handle; TextView title;
            public VH(@NonNull View itemView) {
                super(itemView);
                action = itemView.findViewById(AppResources.id.iv_action_button);
                icon = itemView.findViewById(AppResources.id.iv_sport_icon);
                handle = itemView.findViewById(AppResources.id.iv_move_handle);
                title = itemView.findViewById(AppResources.id.tv_title);
            }
        }
    }
}
