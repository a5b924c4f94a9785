/*
 * Shows a list of translated dialogue lines, placing each row in a left or right layout chosen by
 * its chat_type. getItemViewType maps chat_type to view type 0 or 1, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder dispatches to that holder's bind. Each bind fills the
 * source and target texts and wires the play and operation icons. A click goes through the
 * adapter's static accessors and reaches the play or operation listener only if that listener has
 * been set. replaceItems swaps the whole list and redraws every row.
 */
package com.xz.yuzemi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xz.yuzemi.R;
import com.xz.yuzemi.network.yzm.data.YzmTranslationDialogueResultModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class YzmDialogueTranslationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows are always read from this adapter-owned list; replaceItems copies the caller's elements
     * into it.
     */
    private List<YzmTranslationDialogueResultModel> items = new ArrayList<>();
    /**
     * May be null. It is read at click time, so setting it after rows are bound still affects
     * those rows.
     */
    private Function1<? super YzmTranslationDialogueResultModel, Unit> onPlayClickListener;
    /**
     * May be null. When it is set it receives the clicked icon view as well as the row's item, so
     * the caller can anchor UI to that view.
     */
    private Function2<? super View, ? super YzmTranslationDialogueResultModel, Unit> onOperationClickListener;

    /**
     * Static accessor that lets the holders' static click handlers read the adapter's current play
     * listener.
     */
    public static final Function1 getOnPlayClickListener(YzmDialogueTranslationAdapter adapter) {
        return adapter.onPlayClickListener;
    }

    public static final Function2 getOnOperationClickListener(YzmDialogueTranslationAdapter adapter) {
        return adapter.onOperationClickListener;
    }

    public final class YzmDialogueTranslationLeftViewHolder extends RecyclerView.ViewHolder {
        public YzmDialogueTranslationLeftViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called again whenever a recycled row is rebound. The listeners are replaced each time
         * and capture the current item, so a click reports the row's present data and not what it
         * showed before.
         */
        public final void bind(final YzmTranslationDialogueResultModel yzmTranslationDialogueResultModel) {
            Intrinsics.checkNotNullParameter(yzmTranslationDialogueResultModel, "data");
            this.itemView.<TextView>findViewById(R.id.tv_origin).setText(yzmTranslationDialogueResultModel.getSource());
            this.itemView.<TextView>findViewById(R.id.tv_target).setText(yzmTranslationDialogueResultModel.getTarget());
            ImageView imageView = this.itemView.findViewById(R.id.iv_play);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    YzmDialogueTranslationAdapter.YzmDialogueTranslationLeftViewHolder.onPlayClicked(YzmDialogueTranslationAdapter.this, yzmTranslationDialogueResultModel, view);
                }
            });
            ImageView imageView2 = this.itemView.findViewById(R.id.iv_operation);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    YzmDialogueTranslationAdapter.YzmDialogueTranslationLeftViewHolder.onOperationClicked(YzmDialogueTranslationAdapter.this, yzmTranslationDialogueResultModel, view);
                }
            });
        }

        /**
         * Forwards only the item; the clicked view is accepted but not passed on. Nothing happens
         * while no play listener is set.
         */
        private static final void onPlayClicked(YzmDialogueTranslationAdapter yzmDialogueTranslationAdapter, YzmTranslationDialogueResultModel yzmTranslationDialogueResultModel, View view) {
            Intrinsics.checkNotNullParameter(yzmDialogueTranslationAdapter, "this$0");
            Intrinsics.checkNotNullParameter(yzmTranslationDialogueResultModel, "$data");
            if (YzmDialogueTranslationAdapter.getOnPlayClickListener(yzmDialogueTranslationAdapter) != null) {
                YzmDialogueTranslationAdapter.getOnPlayClickListener(yzmDialogueTranslationAdapter).invoke(yzmTranslationDialogueResultModel);
            }
        }

        private static final void onOperationClicked(YzmDialogueTranslationAdapter yzmDialogueTranslationAdapter, YzmTranslationDialogueResultModel yzmTranslationDialogueResultModel, View view) {
            Intrinsics.checkNotNullParameter(yzmDialogueTranslationAdapter, "this$0");
            Intrinsics.checkNotNullParameter(yzmTranslationDialogueResultModel, "$data");
            if (YzmDialogueTranslationAdapter.getOnOperationClickListener(yzmDialogueTranslationAdapter) != null) {
                Function2 listener = YzmDialogueTranslationAdapter.getOnOperationClickListener(yzmDialogueTranslationAdapter);
                // The clicked view is checked for null before it is handed to the listener.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                listener.invoke(view, yzmTranslationDialogueResultModel);
            }
        }
    }

    /**
     * Behaves exactly like the left holder; the only difference is the layout onCreateViewHolder
     * inflates for it.
     */
    public final class YzmDialogueTranslationRightViewHolder extends RecyclerView.ViewHolder {
        public YzmDialogueTranslationRightViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(final YzmTranslationDialogueResultModel yzmTranslationDialogueResultModel) {
            Intrinsics.checkNotNullParameter(yzmTranslationDialogueResultModel, "data");
            this.itemView.<TextView>findViewById(R.id.tv_origin).setText(yzmTranslationDialogueResultModel.getSource());
            this.itemView.<TextView>findViewById(R.id.tv_target).setText(yzmTranslationDialogueResultModel.getTarget());
            ImageView imageView = this.itemView.findViewById(R.id.iv_play);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    YzmDialogueTranslationAdapter.YzmDialogueTranslationRightViewHolder.onPlayClicked(YzmDialogueTranslationAdapter.this, yzmTranslationDialogueResultModel, view);
                }
            });
            ImageView imageView2 = this.itemView.findViewById(R.id.iv_operation);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    YzmDialogueTranslationAdapter.YzmDialogueTranslationRightViewHolder.onOperationClicked(YzmDialogueTranslationAdapter.this, yzmTranslationDialogueResultModel, view);
                }
            });
        }

        private static final void onPlayClicked(YzmDialogueTranslationAdapter yzmDialogueTranslationAdapter, YzmTranslationDialogueResultModel yzmTranslationDialogueResultModel, View view) {
            Intrinsics.checkNotNullParameter(yzmDialogueTranslationAdapter, "this$0");
            Intrinsics.checkNotNullParameter(yzmTranslationDialogueResultModel, "$data");
            if (YzmDialogueTranslationAdapter.getOnPlayClickListener(yzmDialogueTranslationAdapter) != null) {
                YzmDialogueTranslationAdapter.getOnPlayClickListener(yzmDialogueTranslationAdapter).invoke(yzmTranslationDialogueResultModel);
            }
        }

        private static final void onOperationClicked(YzmDialogueTranslationAdapter yzmDialogueTranslationAdapter, YzmTranslationDialogueResultModel yzmTranslationDialogueResultModel, View view) {
            Intrinsics.checkNotNullParameter(yzmDialogueTranslationAdapter, "this$0");
            Intrinsics.checkNotNullParameter(yzmTranslationDialogueResultModel, "$data");
            if (YzmDialogueTranslationAdapter.getOnOperationClickListener(yzmDialogueTranslationAdapter) != null) {
                Function2 listener = YzmDialogueTranslationAdapter.getOnOperationClickListener(yzmDialogueTranslationAdapter);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                listener.invoke(view, yzmTranslationDialogueResultModel);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * chat_type is parsed as an integer: "0" gives type 0 (left), and any other number, such as
     * "1" or "2", gives type 1 (right). A non-numeric or null chat_type throws
     * NumberFormatException.
     */
    @Override
    public int getItemViewType(int i) {
        return Integer.parseInt(this.items.get(i).getChat_type()) == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        YzmTranslationDialogueResultModel yzmTranslationDialogueResultModel = this.items.get(i);
        // The holder class follows from the view type chosen in onCreateViewHolder, so every
        // holder this adapter creates matches one of the two branches.
        if (holder instanceof YzmDialogueTranslationLeftViewHolder) {
            ((YzmDialogueTranslationLeftViewHolder) holder).bind(yzmTranslationDialogueResultModel);
        } else if (holder instanceof YzmDialogueTranslationRightViewHolder) {
            ((YzmDialogueTranslationRightViewHolder) holder).bind(yzmTranslationDialogueResultModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Must stay in step with getItemViewType: 0 means the left layout and every other value
        // means the right one.
        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yzm_dialogue_translation_left_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new YzmDialogueTranslationLeftViewHolder(view);
        }
        View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yzm_dialogue_translation_right_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view2, "view");
        return new YzmDialogueTranslationRightViewHolder(view2);
    }

    public final void setOnOperationClickListener(Function2<? super View, ? super YzmTranslationDialogueResultModel, Unit> function2) {
        this.onOperationClickListener = function2;
    }

    /**
     * An empty list clears all rows. Because the elements are copied, later changes to the
     * caller's list do not reach the adapter until replaceItems is called again.
     */
    public final void replaceItems(List<YzmTranslationDialogueResultModel> list) {
        Intrinsics.checkNotNullParameter(list, "result");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public final void setOnPlayClickListener(Function1<? super YzmTranslationDialogueResultModel, Unit> function1) {
        this.onPlayClickListener = function1;
    }
}
