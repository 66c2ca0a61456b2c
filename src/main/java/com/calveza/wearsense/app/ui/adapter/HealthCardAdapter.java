/*
 * Lets the user choose and reorder health cards from a fixed set of string keys. The adapter keeps
 * a display order (cardOrder) and a selected set (selectedCards). The selection starts from a
 * comma-separated preference, under one of two keys picked by isBodyIndex, and is then changed by
 * checkbox callbacks routed through dispatchCardCheckChange. moveItem reorders the display, and
 * getSelectedCards reports the selection in that display order. The preference is only read here.
 */
package com.calveza.wearsense.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HealthCardAdapter extends RecyclerView.Adapter<HealthCardAdapter.ViewHolder> {

    private Context context;
    private List<String> cardOrder; // 卡片顺序
    private List<String> selectedCards; // 选中的卡片
    private boolean isBodyIndex; // 是否是身体数值页面
    private OnSelectionChangeListener selectionChangeListener;

    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }

    public HealthCardAdapter(Context context, List<String> cards, boolean isBodyIndex) {
        this.context = context;
        // The constructor copies the list, so drag reordering never changes the caller's list.
        this.cardOrder = new ArrayList<>(cards);
        this.isBodyIndex = isBodyIndex;
        String saveKey = isBodyIndex ? "body_index_selection" : "health_selection";
        this.selectedCards = getSavedCardSelection(saveKey, cards);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    /**
     * Example: with defaults [heart_rate, sleep, hrv], a saved value "sleep,foo,hrv" yields
     * [sleep, hrv], because unknown keys are dropped. An empty saved value, or one where no key
     * survives, selects every card. Saved order is kept, but duplicates in the saved value are not
     * removed.
     */
    private List<String> getSavedCardSelection(String key, List<String> defaultList) {
        String savedCards = SharedPreferencesUtil.getString(context, key, "");
        if (savedCards.isEmpty()) {
            return new ArrayList<>(defaultList);
        }
        
        // 解析保存的卡片列表
        List<String> saved = new ArrayList<>();
        String[] parts = savedCards.split(",");
        for (String part : parts) {
            if (defaultList.contains(part)) {
                saved.add(part);
            }
        }
        
        // 如果解析后的列表为空，返回默认列表
        return saved.isEmpty() ? new ArrayList<>(defaultList) : saved;
    }

    /**
     * A static, package-visible way in, so code elsewhere in this package can reach the private
     * handler with a given adapter.
     */
    static void dispatchCardCheckChange(HealthCardAdapter adapter, String card, CompoundButton buttonView, boolean isChecked) {
        adapter.onCardCheckChanged(card, buttonView, isChecked);
    }

    private void onCardCheckChanged(String card, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The contains check keeps the list free of duplicates, so getSelectedCount stays a
            // true count.
            if (!selectedCards.contains(card)) {
                selectedCards.add(card);
            }
        } else {
            selectedCards.remove(card);
        }
        if (selectionChangeListener != null) {
            selectionChangeListener.onSelectionChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_health_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String card = cardOrder.get(position);
        setCardInfo(holder, card);
        
        // The old listener is detached first. Otherwise setChecked on a recycled checkbox would
        // fire the previous card's listener and change the selection without any tap.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedCards.contains(card));
        holder.checkBox.setOnCheckedChangeListener(new ActionCheckedListener(this, card, 0));

        holder.ivMoveHandle.setVisibility(View.VISIBLE);
    }

    private void setCardInfo(ViewHolder holder, String card) {
        // Zero marks "no match". For a key outside the switch, title and icon are not set, and the
        // view keeps whatever it showed before.
        int titleRes = 0;
        int iconRes = 0;

        switch (card) {
            case "heart_rate":
                titleRes = R.string.heart_rate;
                iconRes = R.drawable.icon_edit_heart;
                break;
            case "temperature":
                titleRes = R.string.temperature;
                iconRes = R.drawable.icon_edit_temp;
                break;
            case "sleep":
                titleRes = R.string.sleep;
                iconRes = R.drawable.icon_edit_sleep;
                break;
            case "spo2":
                titleRes = R.string.spo2;
                iconRes = R.drawable.icon_edit_spo2;
                break;
            case "hrv":
                titleRes = R.string.hrv;
                iconRes = R.drawable.icon_edit_hrv;
                break;
            case "period_forecast":
                titleRes = R.string.period_forecasts;
                iconRes = R.drawable.icon_edit_forecasts;
                break;
            case "weight":
                titleRes = R.string.weight;
                iconRes = R.drawable.icon_edit_weight;
                break;
            case "stress":
                titleRes = R.string.stress;
                iconRes = R.drawable.icon_edit_stress;
                break;
            case "emotion":
                titleRes = R.string.emotion;
                iconRes = R.drawable.icon_edit_emotion;
                break;
        }

        if (titleRes != 0) {
            holder.tvTitle.setText(titleRes);
        }
        if (iconRes != 0) {
            holder.ivIcon.setImageResource(iconRes);
        }
    }

    @Override
    public int getItemCount() {
        return cardOrder.size();
    }

    /**
     * Results follow the current display order, not the order cards were ticked. For example, with
     * order [sleep, hrv, weight] and selection [weight, sleep], it returns [sleep, weight].
     */
    public List<String> getSelectedCards() {
        List<String> result = new ArrayList<>();
        for (String card : cardOrder) {
            if (selectedCards.contains(card)) {
                result.add(card);
            }
        }
        return result;
    }

    public int getSelectedCount() {
        return selectedCards.size();
    }

    /**
     * Moves the item by repeated adjacent swaps, shifting everything in between by one. Example:
     * [a,b,c,d] moved from 1 to 3 becomes [a,c,b,d], then [a,c,d,b]. Both positions must be valid
     * indexes, or Collections.swap throws. A single notifyItemMoved matches this shift.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(cardOrder, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(cardOrder, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public List<String> getCardOrder() {
        // Returns a copy, so callers cannot change the adapter's order.
        return new ArrayList<>(cardOrder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView tvTitle;
        ImageView ivIcon;
        ImageView ivMoveHandle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivMoveHandle = itemView.findViewById(R.id.iv_move_handle);
        }
    }

}
