/*
 * Empty contract for the contact view model; it declares no members.
 */
package es.lorravio.momo.features.contact.viewmodel.interfaces

interface IContactViewModel
