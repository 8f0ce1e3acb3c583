/*
 * Caches the two TextViews of a lesson row, tv_lesson_name and tv_number, so a RecyclerView
 * adapter can fill in a lesson's name and number on each bind without calling findViewById again;
 * both are looked up once when the holder is built.
 */
package com.lt.englishgrammar.function.grammar.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LessonViewHolder extends RecyclerView.ViewHolder {

   @NotNull
   private TextView lessonNameView;
   @NotNull
   private TextView numberView;

   /**
    * Constructor
    *
    * @param itemView: item
    */
   public LessonViewHolder(@NotNull View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      // Each lookup is checked as it is made, so a row layout missing either id fails here with an
      // exception rather than at bind time; both views must be TextViews for the casts to succeed.
      View view = itemView.findViewById(R.id.tv_lesson_name);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_lesson_name)");
      this.lessonNameView = (TextView)view;
      view = itemView.findViewById(R.id.tv_number);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_number)");
      this.numberView = (TextView)view;
   }

   @NotNull
   public final TextView getLessonNameView() {
      return this.lessonNameView;
   }

   @NotNull
   public final TextView getNumberView() {
      return this.numberView;
   }

   public final void setLessonNameView(@NotNull TextView lessonNameView) {
      Intrinsics.checkParameterIsNotNull(lessonNameView, "<set-?>");
      this.lessonNameView = lessonNameView;
   }

   public final void setNumberView(@NotNull TextView numberView) {
      Intrinsics.checkParameterIsNotNull(numberView, "<set-?>");
      this.numberView = numberView;
   }
}
