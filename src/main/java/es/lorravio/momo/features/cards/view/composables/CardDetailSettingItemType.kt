/*
 * Four singleton kinds of card setting row, so a when over them can be exhaustive.
 */
package es.lorravio.momo.features.cards.view.composables

sealed class CardDetailSettingItemType {
    data object Password : CardDetailSettingItemType()
    data object Editable : CardDetailSettingItemType()
    data object Info : CardDetailSettingItemType()
    data object Action : CardDetailSettingItemType()
}
