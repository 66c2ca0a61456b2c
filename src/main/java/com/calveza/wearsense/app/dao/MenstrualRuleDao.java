package com.calveza.wearsense.app.dao;

import com.calveza.wearsense.app.dao.base.MenstrualRuleEntity;

import java.util.List;

/**
 * 经期规则数据访问对象
 */
public interface MenstrualRuleDao {

    /**
     * 插入经期规则
     *
     * @param rule 经期规则实体
     */
    long insert(MenstrualRuleEntity rule);

    /**
     * 通过ID删除经期规则
     *
     * @param id 经期规则ID
     */
    void deleteById(Long id);

    /**
     * 通过用户ID删除经期规则
     *
     * @param userId 用户ID
     */
    void deleteRulesByUserId(Long userId);

    /**
     * 通过用户ID获取经期规则
     *
     * @param userId 用户ID
     * @return 经期规则列表
     */
    List<MenstrualRuleEntity> getRulesByUserId(Long userId);

    /**
     * 通过用户ID获取最新的经期规则
     *
     * @param userId 用户ID
     */
    MenstrualRuleEntity getLatestRuleByUserId(Long userId);

    /**
     * 更新经期规则
     *
     * @param rule 经期规则实体
     */
    void update(MenstrualRuleEntity rule);

    /**
     * 获取所有经期规则
     *
     * @return 所有经期规则列表
     */
    List<MenstrualRuleEntity> getAll();

    /**
     * 获取最新的经期规则
     */
    MenstrualRuleEntity getLatestRule();

    /**
     * 获取用户经期规则数量
     *
     * @param userId 用户ID
     * @return 该用户的经期规则数量
     */
    int getRuleCountByUserId(Long userId);
}
