/*
 * Declares no members, so FaqsViewModel gains no obligations from it.
 */
package es.lorravio.momo.features.faqs.viewmodel.interfaces

interface IFaqsViewModel {
}
