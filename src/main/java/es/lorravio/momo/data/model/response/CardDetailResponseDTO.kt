package es.lorravio.momo.data.model.response

import es.lorravio.momo.features.cards.model.CardDetailInfo

/**
 * Only panEnmascarado gets a fallback: null becomes "", so CardDetailInfo always receives a masked
 * PAN string. Every other field is passed through unchanged.
 */
fun CardDetailResponseDTO.Datos.toCardDetailInfo(): CardDetailInfo {
    // The limits come per channel (Cajeros, Compras, ECompras) and per period (Operacion, Diario,
    // Semanal, Mensual). Each has a matching Maximo value.
    return CardDetailInfo(
        idTarjeta = idTarjeta,
        panEnmascarado = panEnmascarado ?: "",
        tipoTarjeta = tipoTarjeta,
        situacionProducto = situacionProducto,
        marca = marca,
        alias = alias,
        estado = estado,
        nombreEstampacion = nombreEstampacion,
        caducidad = caducidad,
        limiteOperacionCajeros = limiteOperacionCajeros,
        limiteDiarioCajeros = limiteDiarioCajeros,
        limiteSemanalCajeros = limiteSemanalCajeros,
        limiteMensualCajeros = limiteMensualCajeros,
        limiteOperacionCompras = limiteOperacionCompras,
        limiteDiarioCompras = limiteDiarioCompras,
        limiteSemanalCompras = limiteSemanalCompras,
        limiteMensualCompras = limiteMensualCompras,
        limiteOperacionECompras = limiteOperacionECompras,
        limiteDiarioECompras = limiteDiarioECompras,
        limiteSemanalECompras = limiteSemanalECompras,
        limiteMensualECompras = limiteMensualECompras,
        limiteOperacionCajerosMaximo = limiteOperacionCajerosMaximo,
        limiteDiarioCajerosMaximo = limiteDiarioCajerosMaximo,
        limiteSemanalCajerosMaximo = limiteSemanalCajerosMaximo,
        limiteMensualCajerosMaximo = limiteMensualCajerosMaximo,
        limiteOperacionComprasMaximo = limiteOperacionComprasMaximo,
        limiteDiarioComprasMaximo = limiteDiarioComprasMaximo,
        limiteSemanalComprasMaximo = limiteSemanalComprasMaximo,
        limiteMensualComprasMaximo = limiteMensualComprasMaximo,
        limiteOperacionEComprasMaximo = limiteOperacionEComprasMaximo,
        limiteDiarioEComprasMaximo = limiteDiarioEComprasMaximo,
        limiteSemanalEComprasMaximo = limiteSemanalEComprasMaximo,
        limiteMensualEComprasMaximo = limiteMensualEComprasMaximo
    )
}
