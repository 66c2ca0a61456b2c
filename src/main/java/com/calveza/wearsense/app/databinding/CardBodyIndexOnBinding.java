/*
 * Holds typed references to the views of the card_body_index_on layout, so callers can reach them
 * without repeated id lookups. inflate builds that layout through a LayoutInflater, attaches it to
 * a parent if asked, and passes the layout root to bind. bind looks up each child id in a fixed
 * order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first id it could not find. The field names point to six metric
 * groups: heart rate, HRV, SpO2, stress, temperature and weight. Each group has a CardView, a
 * chart, an ImageView whose name ends in NoData, a RelativeLayout, an icon ImageView and four
 * TextViews. The only state is the set of view references, assigned once in the constructor.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.AppResources;

/**
 * Implements ViewBinding, so generic code can call getRoot. Every field is final and set in the
 * private constructor, so a binding stays tied to the one view tree it was built from. To bind
 * another tree, call bind or inflate again rather than reusing this object.
 */
public final class CardBodyIndexOnBinding implements ViewBinding {
  /**
   * Same object as cardBodyIndexOn, because bind passes the root, cast to ConstraintLayout, for
   * both parameters. The root is therefore exposed twice: privately through getRoot and publicly
   * as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of the root itself, not a child found by id, so changes to it affect the whole
   * card.
   */
  @NonNull
  public final ConstraintLayout cardBodyIndexOn;

  /**
   * Found by the container_on id and the only LinearLayout in the binding. Like every child field
   * it is non-null, because bind returns a binding only after finding every id.
   */
  @NonNull
  public final LinearLayout containerOn;

  /**
   * Heart-rate chart, a LineChart from the MPAndroidChart library. Each of the six chart fields
   * has a matching ImageView with NoData added to its name, found by the same id plus a _no_data
   * suffix.
   */
  @NonNull
  public final LineChart heartLineChartOn;

  @NonNull
  public final ImageView heartLineChartOnNoData;

  /**
   * The six CardView fields are separate lookups. bind does not check that a chart or text view
   * actually sits inside the card that shares its prefix; it only checks that each id exists
   * somewhere under the root.
   */
  @NonNull
  public final CardView heartRateCard;

  @NonNull
  public final CardView hrvCard;

  @NonNull
  public final LineChart hrvLineChartOn;

  @NonNull
  public final ImageView hrvLineChartOnNoData;

  /**
   * Has no metric suffix, while the five other imageEnter fields each carry one. No field is named
   * imageEnterWeight.
   */
  @NonNull
  public final ImageView imageEnter;

  @NonNull
  public final ImageView imageEnterHrv;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final ImageView imageEnterSpo2;

  @NonNull
  public final ImageView imageEnterStress;

  @NonNull
  public final ImageView imageEnterTemperature;

  /**
   * One icon ImageView per metric group: imageHeartRate, imageHrv, imageSpo2, imageStress,
   * imageTemperature and imageWeight.
   */
  @NonNull
  public final ImageView imageHeartRate;

  @NonNull
  public final ImageView imageHrv;

  @NonNull
  public final ImageView imageSpo2;

  @NonNull
  public final ImageView imageStress;

  @NonNull
  public final ImageView imageTemperature;

  @NonNull
  public final ImageView imageWeight;

  /**
   * One RelativeLayout per metric, found by the ids starting with rel_.
   */
  @NonNull
  public final RelativeLayout relHeartRate;

  @NonNull
  public final RelativeLayout relHrv;

  @NonNull
  public final RelativeLayout relSpo2;

  @NonNull
  public final RelativeLayout relStress;

  @NonNull
  public final RelativeLayout relTemperature;

  @NonNull
  public final RelativeLayout relWeight;

  /**
   * SpO2 is shown in a BarChart, while heart rate, HRV, temperature and weight use LineChart. Code
   * that feeds chart data must use the entry and data-set types that suit each chart class.
   */
  @NonNull
  public final BarChart spo2BarChartOn;

  @NonNull
  public final ImageView spo2BarChartOnNoData;

  @NonNull
  public final CardView spo2Card;

  @NonNull
  public final CardView stressCard;

  /**
   * Declared as a BarChart even though its name and id say line chart, so use the bar-chart API on
   * it. Casting it to LineChart would fail at run time.
   */
  @NonNull
  public final BarChart stressLineChartOn;

  @NonNull
  public final ImageView stressLineChartOnNoData;

  @NonNull
  public final LineChart tempLineChartOn;

  @NonNull
  public final ImageView tempLineChartOnNoData;

  @NonNull
  public final CardView temperatureCard;

  /**
   * Each metric has four TextViews: a label, a number, a time and a unit. The heart-rate unit
   * field is tvHeartUnit, not tvHeartRateUnit, matching the tv_heart_unit id.
   */
  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateNumber;

  @NonNull
  public final TextView tvHeartRateTime;

  @NonNull
  public final TextView tvHeartUnit;

  @NonNull
  public final TextView tvHrv;

  @NonNull
  public final TextView tvHrvNumber;

  @NonNull
  public final TextView tvHrvTime;

  @NonNull
  public final TextView tvHrvUnit;

  @NonNull
  public final TextView tvSpo2;

  @NonNull
  public final TextView tvSpo2Number;

  @NonNull
  public final TextView tvSpo2Time;

  @NonNull
  public final TextView tvSpo2Unit;

  @NonNull
  public final TextView tvStress;

  @NonNull
  public final TextView tvStressNumber;

  @NonNull
  public final TextView tvStressTime;

  @NonNull
  public final TextView tvStressUnit;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempNumber;

  @NonNull
  public final TextView tvTempTime;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightNumber;

  @NonNull
  public final TextView tvWeightTime;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final CardView weightCard;

  @NonNull
  public final LineChart weightLineChartOn;

  @NonNull
  public final ImageView weightLineChartOnNoData;

  /**
   * Private, so bind is the only way to build a binding, and bind guarantees every argument is
   * non-null. The parameter order must match the call in bind exactly. Many neighbouring
   * parameters share a type, such as the long run of TextViews, so a swapped argument would
   * compile yet wire the wrong view.
   */
  private CardBodyIndexOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardBodyIndexOn, @NonNull LinearLayout containerOn,
      @NonNull LineChart heartLineChartOn, @NonNull ImageView heartLineChartOnNoData,
      @NonNull CardView heartRateCard, @NonNull CardView hrvCard,
      @NonNull LineChart hrvLineChartOn, @NonNull ImageView hrvLineChartOnNoData,
      @NonNull ImageView imageEnter, @NonNull ImageView imageEnterHrv,
      @NonNull ImageView imageEnterRate, @NonNull ImageView imageEnterSpo2,
      @NonNull ImageView imageEnterStress, @NonNull ImageView imageEnterTemperature,
      @NonNull ImageView imageHeartRate, @NonNull ImageView imageHrv,
      @NonNull ImageView imageSpo2, @NonNull ImageView imageStress,
      @NonNull ImageView imageTemperature, @NonNull ImageView imageWeight,
      @NonNull RelativeLayout relHeartRate, @NonNull RelativeLayout relHrv,
      @NonNull RelativeLayout relSpo2, @NonNull RelativeLayout relStress,
      @NonNull RelativeLayout relTemperature, @NonNull RelativeLayout relWeight,
      @NonNull BarChart spo2BarChartOn, @NonNull ImageView spo2BarChartOnNoData,
      @NonNull CardView spo2Card, @NonNull CardView stressCard,
      @NonNull BarChart stressLineChartOn, @NonNull ImageView stressLineChartOnNoData,
      @NonNull LineChart tempLineChartOn, @NonNull ImageView tempLineChartOnNoData,
      @NonNull CardView temperatureCard, @NonNull TextView tvHeartRate,
      @NonNull TextView tvHeartRateNumber, @NonNull TextView tvHeartRateTime,
      @NonNull TextView tvHeartUnit, @NonNull TextView tvHrv, @NonNull TextView tvHrvNumber,
      @NonNull TextView tvHrvTime, @NonNull TextView tvHrvUnit, @NonNull TextView tvSpo2,
      @NonNull TextView tvSpo2Number, @NonNull TextView tvSpo2Time, @NonNull TextView tvSpo2Unit,
      @NonNull TextView tvStress, @NonNull TextView tvStressNumber, @NonNull TextView tvStressTime,
      @NonNull TextView tvStressUnit, @NonNull TextView tvTemp, @NonNull TextView tvTempNumber,
      @NonNull TextView tvTempTime, @NonNull TextView tvTempUnit, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightNumber, @NonNull TextView tvWeightTime,
      @NonNull TextView tvWeightUnit, @NonNull CardView weightCard,
      @NonNull LineChart weightLineChartOn, @NonNull ImageView weightLineChartOnNoData) {
    // Plain assignment with no copying or checks; the @NonNull promise rests entirely on the
    // lookups in bind.
    this.rootView = rootView;
    this.cardBodyIndexOn = cardBodyIndexOn;
    this.containerOn = containerOn;
    this.heartLineChartOn = heartLineChartOn;
    this.heartLineChartOnNoData = heartLineChartOnNoData;
    this.heartRateCard = heartRateCard;
    this.hrvCard = hrvCard;
    this.hrvLineChartOn = hrvLineChartOn;
    this.hrvLineChartOnNoData = hrvLineChartOnNoData;
    this.imageEnter = imageEnter;
    this.imageEnterHrv = imageEnterHrv;
    this.imageEnterRate = imageEnterRate;
    this.imageEnterSpo2 = imageEnterSpo2;
    this.imageEnterStress = imageEnterStress;
    this.imageEnterTemperature = imageEnterTemperature;
    this.imageHeartRate = imageHeartRate;
    this.imageHrv = imageHrv;
    this.imageSpo2 = imageSpo2;
    this.imageStress = imageStress;
    this.imageTemperature = imageTemperature;
    this.imageWeight = imageWeight;
    this.relHeartRate = relHeartRate;
    this.relHrv = relHrv;
    this.relSpo2 = relSpo2;
    this.relStress = relStress;
    this.relTemperature = relTemperature;
    this.relWeight = relWeight;
    this.spo2BarChartOn = spo2BarChartOn;
    this.spo2BarChartOnNoData = spo2BarChartOnNoData;
    this.spo2Card = spo2Card;
    this.stressCard = stressCard;
    this.stressLineChartOn = stressLineChartOn;
    this.stressLineChartOnNoData = stressLineChartOnNoData;
    this.tempLineChartOn = tempLineChartOn;
    this.tempLineChartOnNoData = tempLineChartOnNoData;
    this.temperatureCard = temperatureCard;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateNumber = tvHeartRateNumber;
    this.tvHeartRateTime = tvHeartRateTime;
    this.tvHeartUnit = tvHeartUnit;
    this.tvHrv = tvHrv;
    this.tvHrvNumber = tvHrvNumber;
    this.tvHrvTime = tvHrvTime;
    this.tvHrvUnit = tvHrvUnit;
    this.tvSpo2 = tvSpo2;
    this.tvSpo2Number = tvSpo2Number;
    this.tvSpo2Time = tvSpo2Time;
    this.tvSpo2Unit = tvSpo2Unit;
    this.tvStress = tvStress;
    this.tvStressNumber = tvStressNumber;
    this.tvStressTime = tvStressTime;
    this.tvStressUnit = tvStressUnit;
    this.tvTemp = tvTemp;
    this.tvTempNumber = tvTempNumber;
    this.tvTempTime = tvTempTime;
    this.tvTempUnit = tvTempUnit;
    this.tvWeight = tvWeight;
    this.tvWeightNumber = tvWeightNumber;
    this.tvWeightTime = tvWeightTime;
    this.tvWeightUnit = tvWeightUnit;
    this.weightCard = weightCard;
    this.weightLineChartOn = weightLineChartOn;
    this.weightLineChartOnNoData = weightLineChartOnNoData;
  }

  /**
   * For a binding made by inflate, this is the freshly inflated layout root, not the parent that
   * was passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBodyIndexOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root therefore gets no layout params from a
    // parent, and the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and only shapes the root's layout params.
   */
  @NonNull
  public static CardBodyIndexOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root.
    // LayoutInflater.inflate with attach set to true returns the parent instead, and bind would
    // then cast and search the wrong view.
    View root = inflater.inflate(AppResources.layout.card_body_index_on, parent, false);
    // Adding the view after inflation ends in the same tree as inflating with attach set to true,
    // while bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw, and in the attach case the root has already been added to parent by then, so
    // a failure leaves the inflated view inside the parent.
    return bind(root);
  }

  /**
   * Takes a view that has already been inflated and fails at once if its tree does not match. A
   * root that is not a ConstraintLayout causes a ClassCastException at the first cast. A child of
   * the wrong type causes a ClassCastException where it is assigned. A missing child leads to the
   * NullPointerException below.
   */
  @NonNull
  public static CardBodyIndexOnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The labelled block lets each failed lookup jump to the shared error code after it, with id
    // still set. Only a full set of successful lookups reaches the return inside the block.
    missingId: {
      // The root fills the cardBodyIndexOn slot itself, so it is not searched for by id.
      ConstraintLayout cardBodyIndexOn = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a break it names the view just searched for.
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id. Its generic result is cast to the declared type where it is assigned.
      id = AppResources.id.container_on;
      LinearLayout containerOn = ViewBindings.findChildViewById(rootView, id);
      if (containerOn == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of id. The reported id is therefore the first
      // missing one in that order, not necessarily the first one in the layout.
      id = AppResources.id.heart_line_chart_on;
      LineChart heartLineChartOn = ViewBindings.findChildViewById(rootView, id);
      if (heartLineChartOn == null) {
        break missingId;
      }

      id = AppResources.id.heart_line_chart_on_no_data;
      ImageView heartLineChartOnNoData = ViewBindings.findChildViewById(rootView, id);
      if (heartLineChartOnNoData == null) {
        break missingId;
      }

      id = AppResources.id.heart_rate_card;
      CardView heartRateCard = ViewBindings.findChildViewById(rootView, id);
      if (heartRateCard == null) {
        break missingId;
      }

      id = AppResources.id.hrv_card;
      CardView hrvCard = ViewBindings.findChildViewById(rootView, id);
      if (hrvCard == null) {
        break missingId;
      }

      id = AppResources.id.hrv_line_chart_on;
      LineChart hrvLineChartOn = ViewBindings.findChildViewById(rootView, id);
      if (hrvLineChartOn == null) {
        break missingId;
      }

      id = AppResources.id.hrv_line_chart_on_no_data;
      ImageView hrvLineChartOnNoData = ViewBindings.findChildViewById(rootView, id);
      if (hrvLineChartOnNoData == null) {
        break missingId;
      }

      id = AppResources.id.image_enter;
      ImageView imageEnter = ViewBindings.findChildViewById(rootView, id);
      if (imageEnter == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_hrv;
      ImageView imageEnterHrv = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterHrv == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_spo2;
      ImageView imageEnterSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterSpo2 == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_stress;
      ImageView imageEnterStress = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterStress == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_temperature;
      ImageView imageEnterTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterTemperature == null) {
        break missingId;
      }

      id = AppResources.id.image_heart_rate;
      ImageView imageHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (imageHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.image_hrv;
      ImageView imageHrv = ViewBindings.findChildViewById(rootView, id);
      if (imageHrv == null) {
        break missingId;
      }

      id = AppResources.id.image_spo2;
      ImageView imageSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSpo2 == null) {
        break missingId;
      }

      id = AppResources.id.image_stress;
      ImageView imageStress = ViewBindings.findChildViewById(rootView, id);
      if (imageStress == null) {
        break missingId;
      }

      id = AppResources.id.image_temperature;
      ImageView imageTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imageTemperature == null) {
        break missingId;
      }

      id = AppResources.id.image_weight;
      ImageView imageWeight = ViewBindings.findChildViewById(rootView, id);
      if (imageWeight == null) {
        break missingId;
      }

      id = AppResources.id.rel_heart_rate;
      RelativeLayout relHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (relHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.rel_hrv;
      RelativeLayout relHrv = ViewBindings.findChildViewById(rootView, id);
      if (relHrv == null) {
        break missingId;
      }

      id = AppResources.id.rel_spo2;
      RelativeLayout relSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (relSpo2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_stress;
      RelativeLayout relStress = ViewBindings.findChildViewById(rootView, id);
      if (relStress == null) {
        break missingId;
      }

      id = AppResources.id.rel_temperature;
      RelativeLayout relTemperature = ViewBindings.findChildViewById(rootView, id);
      if (relTemperature == null) {
        break missingId;
      }

      id = AppResources.id.rel_weight;
      RelativeLayout relWeight = ViewBindings.findChildViewById(rootView, id);
      if (relWeight == null) {
        break missingId;
      }

      id = AppResources.id.spo2_bar_chart_on;
      BarChart spo2BarChartOn = ViewBindings.findChildViewById(rootView, id);
      if (spo2BarChartOn == null) {
        break missingId;
      }

      id = AppResources.id.spo2_bar_chart_on_no_data;
      ImageView spo2BarChartOnNoData = ViewBindings.findChildViewById(rootView, id);
      if (spo2BarChartOnNoData == null) {
        break missingId;
      }

      id = AppResources.id.spo2_card;
      CardView spo2Card = ViewBindings.findChildViewById(rootView, id);
      if (spo2Card == null) {
        break missingId;
      }

      id = AppResources.id.stress_card;
      CardView stressCard = ViewBindings.findChildViewById(rootView, id);
      if (stressCard == null) {
        break missingId;
      }

      // Assigned to a BarChart, so a view of another chart class under this id would cause a
      // ClassCastException here rather than a break to the error code.
      id = AppResources.id.stress_line_chart_on;
      BarChart stressLineChartOn = ViewBindings.findChildViewById(rootView, id);
      if (stressLineChartOn == null) {
        break missingId;
      }

      id = AppResources.id.stress_line_chart_on_no_data;
      ImageView stressLineChartOnNoData = ViewBindings.findChildViewById(rootView, id);
      if (stressLineChartOnNoData == null) {
        break missingId;
      }

      id = AppResources.id.temp_line_chart_on;
      LineChart tempLineChartOn = ViewBindings.findChildViewById(rootView, id);
      if (tempLineChartOn == null) {
        break missingId;
      }

      id = AppResources.id.temp_line_chart_on_no_data;
      ImageView tempLineChartOnNoData = ViewBindings.findChildViewById(rootView, id);
      if (tempLineChartOnNoData == null) {
        break missingId;
      }

      id = AppResources.id.temperature_card;
      CardView temperatureCard = ViewBindings.findChildViewById(rootView, id);
      if (temperatureCard == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_rate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_rate_number;
      TextView tvHeartRateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_rate_time;
      TextView tvHeartRateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_unit;
      TextView tvHeartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_hrv;
      TextView tvHrv = ViewBindings.findChildViewById(rootView, id);
      if (tvHrv == null) {
        break missingId;
      }

      id = AppResources.id.tv_hrv_number;
      TextView tvHrvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_hrv_time;
      TextView tvHrvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_hrv_unit;
      TextView tvHrvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_spo2;
      TextView tvSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_spo2_number;
      TextView tvSpo2Number = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Number == null) {
        break missingId;
      }

      id = AppResources.id.tv_spo2_time;
      TextView tvSpo2Time = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Time == null) {
        break missingId;
      }

      id = AppResources.id.tv_spo2_unit;
      TextView tvSpo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Unit == null) {
        break missingId;
      }

      id = AppResources.id.tv_stress;
      TextView tvStress = ViewBindings.findChildViewById(rootView, id);
      if (tvStress == null) {
        break missingId;
      }

      id = AppResources.id.tv_stress_number;
      TextView tvStressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStressNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_stress_time;
      TextView tvStressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStressTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_stress_unit;
      TextView tvStressUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStressUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_number;
      TextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_time;
      TextView tvTempTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = AppResources.id.tv_weight_number;
      TextView tvWeightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_weight_time;
      TextView tvWeightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = AppResources.id.weight_card;
      CardView weightCard = ViewBindings.findChildViewById(rootView, id);
      if (weightCard == null) {
        break missingId;
      }

      id = AppResources.id.weight_line_chart_on;
      LineChart weightLineChartOn = ViewBindings.findChildViewById(rootView, id);
      if (weightLineChartOn == null) {
        break missingId;
      }

      // The last lookup. Getting past it means all 61 child views exist, which the constructor's
      // @NonNull parameters rely on.
      id = AppResources.id.weight_line_chart_on_no_data;
      ImageView weightLineChartOnNoData = ViewBindings.findChildViewById(rootView, id);
      if (weightLineChartOnNoData == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as cardBodyIndexOn, so both
      // fields refer to one object.
      return new CardBodyIndexOnBinding((ConstraintLayout) rootView, cardBodyIndexOn, containerOn,
          heartLineChartOn, heartLineChartOnNoData, heartRateCard, hrvCard, hrvLineChartOn,
          hrvLineChartOnNoData, imageEnter, imageEnterHrv, imageEnterRate, imageEnterSpo2,
          imageEnterStress, imageEnterTemperature, imageHeartRate, imageHrv, imageSpo2, imageStress,
          imageTemperature, imageWeight, relHeartRate, relHrv, relSpo2, relStress, relTemperature,
          relWeight, spo2BarChartOn, spo2BarChartOnNoData, spo2Card, stressCard, stressLineChartOn,
          stressLineChartOnNoData, tempLineChartOn, tempLineChartOnNoData, temperatureCard,
          tvHeartRate, tvHeartRateNumber, tvHeartRateTime, tvHeartUnit, tvHrv, tvHrvNumber,
          tvHrvTime, tvHrvUnit, tvSpo2, tvSpo2Number, tvSpo2Time, tvSpo2Unit, tvStress,
          tvStressNumber, tvStressTime, tvStressUnit, tvTemp, tvTempNumber, tvTempTime, tvTempUnit,
          tvWeight, tvWeightNumber, tvWeightTime, tvWeightUnit, weightCard, weightLineChartOn,
          weightLineChartOnNoData);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry. For example, if the layout lacks tv_hrv_time, every lookup before
    // it succeeds, the next break leaves id at that value, and the message ends in id/tv_hrv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object; views
    // already found are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
