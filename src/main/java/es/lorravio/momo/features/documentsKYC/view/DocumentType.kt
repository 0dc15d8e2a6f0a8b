/*
 * Kind of file a Document expects, PDF or image.
 */
package es.lorravio.momo.features.documentsKYC.view

enum class DocumentType {
    PDF,
    IMAGE
}
