/*
 * Turns the user's cycle settings into one stored rule, one record per cycle and one phase row per
 * day. The UI fills the public start-date and length fields, then calls
 * saveRuleAndGenerateRecords. That method saves the rule and walks cycle by cycle for three years
 * from the start. For each cycle it writes a record and sorts every day up to the next cycle's
 * start into period (0), pre-ovulation safe (1), fertile (2) or post-ovulation safe (3). The three
 * DAOs come from the AppDatabase instance and are used on the caller's thread.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.calveza.wearsense.app.dao.MenstrualPhaseDao;
import com.calveza.wearsense.app.dao.MenstrualRecordDao;
import com.calveza.wearsense.app.dao.MenstrualRuleDao;
import com.calveza.wearsense.app.dao.base.MenstrualPhaseEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRecordEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRuleEntity;
import com.calveza.wearsense.app.db.AppDatabase;

import java.util.Calendar;

/**
 * 月经录入ViewModel
 */
public class MenstrualInputViewModel extends AndroidViewModel {

    private static final String TAG = "MenstrualInputViewModel";

    // 数据库操作DAO
    private final MenstrualRuleDao ruleDao;
    private final MenstrualRecordDao recordDao;
    private final MenstrualPhaseDao phaseDao;

    // 用户输入
    public int startYear;
    /**
     * Set by the UI before saveRuleAndGenerateRecords is called; startMonth is 1-based, because it
     * is written into the date string as it is and lowered by one only for Calendar.
     */
    public int startMonth;
    public int startDay;
    /**
     * Serves both as the step between cycle starts and as the offset to the next start; it must be
     * positive, or the generation loop never advances.
     */
    public int cycleLength; // 月经周期长度（两次经期开始之间的天数）
    /**
     * Number of period days written per cycle, counted from the cycle's first day; 1 makes the
     * period end on the start day.
     */
    public int periodLength; // 经期长度
    /**
     * Only copied into the rule; none of the day calculations use it.
     */
    public int regularity; // 周期规律性

    // 构造函数
    public MenstrualInputViewModel(Application application) {
        super(application);
        AppDatabase db = AppDatabase.getInstance(application);
        this.ruleDao = db.menstrualRuleDao();
        this.recordDao = db.menstrualRecordDao();
        this.phaseDao = db.menstrualPhaseDao();
    }

    /**
     * 保存用户输入并生成记录
     */
    public void saveRuleAndGenerateRecords(long userId) {
        Log.d(TAG,"写入前日期: "+startYear+"-"+startMonth+"-"+startDay);
        long timestamp = System.currentTimeMillis();

        // 1. 创建并保存规则
        MenstrualRuleEntity rule = new MenstrualRuleEntity();
        rule.userId = userId;
        rule.cycleLength = cycleLength;
        rule.periodLength = periodLength;
        // Zero-padded yyyy-MM-dd. The same string is compared with each cycle's start further down
        // to decide which record gets flag 1.
        rule.startDate = String.format("%04d-%02d-%02d", startYear, startMonth, startDay);
        rule.regularity = regularity; // 保存规律性
        rule.createTime = timestamp;
        rule.updateTime = timestamp;
        ruleDao.insert(rule);

        // 2. 生成未来36个月的记录
        Calendar startCal = Calendar.getInstance();
        // The month is lowered by one because Calendar months are 0-based. The time-of-day fields
        // keep the current time, and every clone below carries it along, so the before/after
        // comparisons stay consistent.
        startCal.set(startYear, startMonth - 1, startDay);

        Calendar endCal = (Calendar) startCal.clone();
        // The walk stops at the first cycle start that is not before this point, so the last cycle
        // starts within the three years but its phase days may run past the end.
        endCal.add(Calendar.YEAR, 3); // 生成3年的数据


        Calendar current = (Calendar) startCal.clone();
        while (current.before(endCal)) {
            String dateStr = String.format("%04d-%02d-%02d",
                    current.get(Calendar.YEAR),
                    current.get(Calendar.MONTH) + 1,
                    current.get(Calendar.DAY_OF_MONTH));

            // Only a flag of exactly 1 causes the skip. The entered cycle's period days are stored
            // with flag 1, so a later run with the same start finds that row and leaves the whole
            // cycle untouched.
            MenstrualPhaseEntity phase = phaseDao.getPhaseByDate(userId, dateStr);
            if (phase != null && phase.isPredicted == 1) {
                // The user entered this day: skip this cycle
                current.add(Calendar.DAY_OF_MONTH, cycleLength);
                continue;
            }
            // 计算当前周期的开始和结束日期
            String cycleStartDate = String.format("%04d-%02d-%02d",
                    current.get(Calendar.YEAR),
                    current.get(Calendar.MONTH) + 1,
                    current.get(Calendar.DAY_OF_MONTH));

            // 计算经期结束日期 (开始日期 + 经期长度 - 1)
            Calendar endCal2 = (Calendar) current.clone();
            endCal2.add(Calendar.DAY_OF_MONTH, periodLength - 1);

            // 检查是否已存在相同的记录
            MenstrualRecordEntity existingRecord = recordDao.getCycleByStartDate(userId, cycleStartDate);

            // Written when there is no such record or only a predicted one (0)
            if (existingRecord == null || existingRecord.isPredicted == 0) {
                // 插入月经周期记录
                MenstrualRecordEntity record = new MenstrualRecordEntity();
                record.userId = userId;
                record.startDate = cycleStartDate;
                record.endDate = String.format("%04d-%02d-%02d",
                        endCal2.get(Calendar.YEAR),
                        endCal2.get(Calendar.MONTH) + 1,
                        endCal2.get(Calendar.DAY_OF_MONTH));
                record.isPredicted = cycleStartDate.equals(rule.startDate) ? 1 : 0; // 1: the start the user entered, 0: predicted
                record.createTime = timestamp;
                record.updateTime = timestamp;
                recordDao.insert(record);

                // 3. 根据周期长度和经期长度预估生理期阶段

                // 下次月经开始日（当前周期开始日+周期长度）
                Calendar nextPeriodStart = (Calendar) current.clone();
                nextPeriodStart.add(Calendar.DAY_OF_MONTH, cycleLength);

                // 经期结束后到下次月经前的剩余天数
                int remainingDays = cycleLength - periodLength;
                Calendar fertileStart, fertileEnd, safeStart;
                // With no room left, all three phase starts collapse onto nextPeriodStart, and the
                // checks below then write only the period days.
                if (remainingDays <= 0) {
                    // 没有剩余天数，各阶段都从下次月经开始日算起
                    fertileStart = (Calendar) nextPeriodStart.clone();
                    fertileEnd = (Calendar) nextPeriodStart.clone();
                    safeStart = (Calendar) nextPeriodStart.clone();
                } else {
                    // 计算排卵日（下次月经开始前14天）
                    Calendar ovulationDay = (Calendar) nextPeriodStart.clone();
                    // Ovulation is fixed 14 days before the next start: a next start on day 29
                    // gives day 15, so the fertile window is days 11–19.
                    ovulationDay.add(Calendar.DAY_OF_MONTH, -14);

                    // 易孕期：排卵日前4天到排卵日后4天
                    fertileStart = (Calendar) ovulationDay.clone();
                    fertileStart.add(Calendar.DAY_OF_MONTH, -4);
                    fertileEnd = (Calendar) ovulationDay.clone();
                    fertileEnd.add(Calendar.DAY_OF_MONTH, 4);

                    Calendar periodEnd = (Calendar) current.clone();
                    periodEnd.add(Calendar.DAY_OF_MONTH, periodLength - 1);
                    // True when the fertile window begins strictly after the last period day. The
                    // else branch handles a window that starts on or before the period's end.
                    if (!fertileStart.before(periodEnd) && !fertileStart.equals(periodEnd)) {
                        // 易孕期在经期结束之后，排卵后安全期从易孕期结束后一天开始
                        safeStart = (Calendar) fertileEnd.clone();
                        safeStart.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        // 周期较短，将剩余天数均分给易孕期和安全期
                        int safeDays;
                        if (remainingDays >= 2) {
                            safeDays = Math.max(1, remainingDays / 2);
                        } else {
                            // With exactly one day left, safeDays is 0 and that day becomes
                            // fertile. safeStart is then set to nextPeriodStart, so no
                            // post-ovulation safe day is written.
                            safeDays = 0;
                        }
                        if (remainingDays >= 2) {
                            remainingDays -= safeDays;
                        }

                        if (remainingDays > 0) {
                            // 易孕期紧跟在经期之后
                            fertileStart = (Calendar) periodEnd.clone();
                            fertileStart.add(Calendar.DAY_OF_MONTH, 1);
                            fertileEnd = (Calendar) fertileStart.clone();
                            fertileEnd.add(Calendar.DAY_OF_MONTH, remainingDays - 1);
                        } else {
                            fertileStart = (Calendar) nextPeriodStart.clone();
                            fertileEnd = (Calendar) nextPeriodStart.clone();
                        }

                        if (safeDays > 0) {
                            // 安全期从易孕期结束后开始
                            safeStart = (Calendar) fertileEnd.clone();
                            safeStart.add(Calendar.DAY_OF_MONTH, 1);
                        } else {
                            safeStart = (Calendar) nextPeriodStart.clone();
                        }
                    }
                }

                // 保存月经期阶段（当前周期内）
                Calendar periodDay = (Calendar) current.clone();
                // A day is skipped when a row with a non-zero flag already exists for it.
                // Otherwise insert is called, even if a flag-0 row is present; the three loops
                // below follow the same rule.
                for (int i = 0; i < periodLength; i++) {
                    Calendar phaseDate = (Calendar) periodDay.clone();
                    phaseDate.add(Calendar.DAY_OF_MONTH, i);

                    String phaseDateStr = String.format("%04d-%02d-%02d",
                            phaseDate.get(Calendar.YEAR),
                            phaseDate.get(Calendar.MONTH) + 1,
                            phaseDate.get(Calendar.DAY_OF_MONTH));
                    MenstrualPhaseEntity existingEntity = phaseDao.getPhaseByDate(userId, phaseDateStr);
                    if (existingEntity != null && existingEntity.isPredicted != 0) {
                        continue; // keep what the user entered
                    }

                    MenstrualPhaseEntity phase1 = new MenstrualPhaseEntity();
                    phase1.userId = userId;
                    phase1.date = phaseDateStr;
                    phase1.phaseType = 0; // 月经期
                    // Copies the record's flag, so only the entered cycle's period days are stored
                    // as 1. Every other phase row in this method is written with 0.
                    phase1.isPredicted = record.isPredicted;
                    phase1.createTime = timestamp;
                    phase1.updateTime = timestamp;
                    phaseDao.insert(phase1);
                }

                // 安全期从经期结束后一天开始
                Calendar adjustedSafeStart = (Calendar) endCal2.clone();
                adjustedSafeStart.add(Calendar.DAY_OF_MONTH, 1);

                // 保存排卵日前安全期（只在当前周期内）
                Calendar adjustedSafeStart2 = (Calendar) adjustedSafeStart.clone();
                if (adjustedSafeStart2.before(fertileStart) && fertileStart.before(nextPeriodStart)) {
                    for (Calendar d = (Calendar) adjustedSafeStart2.clone(); d.before(fertileStart); d.add(Calendar.DAY_OF_MONTH, 1)) {
                        String dateStr1 = String.format("%04d-%02d-%02d",
                                d.get(Calendar.YEAR),
                                d.get(Calendar.MONTH) + 1,
                                d.get(Calendar.DAY_OF_MONTH));
                        MenstrualPhaseEntity existingEntity = phaseDao.getPhaseByDate(userId, dateStr1);
                        if (existingEntity != null && existingEntity.isPredicted != 0) {
                            continue; // keep what the user entered
                        }
                        MenstrualPhaseEntity phase2 = new MenstrualPhaseEntity();
                        phase2.userId = userId;
                        phase2.date = dateStr1;
                        phase2.phaseType = 1; // 安全期
                        phase2.isPredicted = 0;
                        phase2.createTime = timestamp;
                        phase2.updateTime = timestamp;
                        phaseDao.insert(phase2);
                    }
                }

                // 保存易孕期（只在当前周期内）
                if (fertileStart.before(nextPeriodStart) && !fertileEnd.before(fertileStart)) {
                    Calendar fertileStart2 = (Calendar) fertileStart.clone();
                    Calendar fertileEnd2 = (Calendar) fertileEnd.clone();
                    if (fertileEnd2.after(nextPeriodStart) || fertileEnd2.equals(nextPeriodStart)) {
                        fertileEnd2 = (Calendar) nextPeriodStart.clone();
                        fertileEnd2.add(Calendar.DAY_OF_MONTH, -1);
                    }
                    for (Calendar d = (Calendar) fertileStart2.clone(); !d.after(fertileEnd2) && d.before(nextPeriodStart); d.add(Calendar.DAY_OF_MONTH, 1)) {
                        String dateStr2 = String.format("%04d-%02d-%02d",
                                d.get(Calendar.YEAR),
                                d.get(Calendar.MONTH) + 1,
                                d.get(Calendar.DAY_OF_MONTH));
                        MenstrualPhaseEntity existingEntity = phaseDao.getPhaseByDate(userId, dateStr2);
                        if (existingEntity != null && existingEntity.isPredicted != 0) {
                            continue; // keep what the user entered
                        }
                        MenstrualPhaseEntity phase3 = new MenstrualPhaseEntity();
                        phase3.userId = userId;
                        phase3.date = dateStr2;
                        phase3.phaseType = 2; // 易孕期
                        phase3.isPredicted = 0;
                        phase3.createTime = timestamp;
                        phase3.updateTime = timestamp;
                        phaseDao.insert(phase3);
                    }
                }

                // 保存排卵日后安全期（只在当前周期内）
                Calendar safeDay2 = (Calendar) safeStart.clone();
                if (safeDay2.before(nextPeriodStart)) {
                    for (Calendar d = (Calendar) safeDay2.clone(); d.before(nextPeriodStart); d.add(Calendar.DAY_OF_MONTH, 1)) {
                        String dateStr3 = String.format("%04d-%02d-%02d",
                                d.get(Calendar.YEAR),
                                d.get(Calendar.MONTH) + 1,
                                d.get(Calendar.DAY_OF_MONTH));
                        MenstrualPhaseEntity existingEntity = phaseDao.getPhaseByDate(userId, dateStr3);
                        if (existingEntity != null && existingEntity.isPredicted != 0) {
                            continue; // keep what the user entered
                        }
                        MenstrualPhaseEntity phase4 = new MenstrualPhaseEntity();
                        phase4.userId = userId;
                        phase4.date = dateStr3;
                        phase4.phaseType = 3; // 安全期
                        phase4.isPredicted = 0;
                        phase4.createTime = timestamp;
                        phase4.updateTime = timestamp;
                        phaseDao.insert(phase4);
                    }
                }
            }
            // 移动到下一个周期
            current.add(Calendar.DAY_OF_MONTH, cycleLength);
        }
    }
}
