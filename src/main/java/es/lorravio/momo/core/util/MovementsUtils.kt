package es.lorravio.momo.core.util

import es.lorravio.momo.R

/**
 * Maps a merchant category code string to an icon. It tries an exact string key first, then a
 * numeric range. Anything else gets ic_hoja1_off: blank or non-numeric text, zero, negatives,
 * 3000..3999 and values above 9999.
 */
fun getIconResourceByMcc(mccString: String): Int {
    // Keys are compared as exact strings, so "0742" misses the "742" entry. It then parses to 742
    // and gets the 1..1499 range icon instead. An entry here always wins over its range: "5812"
    // gives ic_restauracion_off where 5700..7299 would give ic_paquete_off.
    val iconMap: Map<String, Int> = mapOf(
        // Rangos específicos
        "742" to R.drawable.ic_corazon_off,   // Servicios Veterinarios
        "1711" to R.drawable.ic_seguro_off,   // Contratistas – Aire Acondicionado y Calefacción
        "1731" to R.drawable.ic_bombilla_off, // Contratistas – Trabajos Eléctricos
        "2741" to R.drawable.ic_libro_off,   // Impresión y Artes Gráficas Varias
        "4119" to R.drawable.ic_corazon_off,  // Servicios de Ambulancia
        "4812" to R.drawable.ic_movil_off,    // Equipos de Telecomunicación Incluyendo Telfax
        "4814" to R.drawable.ic_movil_off,   // Telecomunicaciones
        "4816" to R.drawable.ic_universal_off, // Servicios de Informática/Red
        "4829" to R.drawable.ic_op_operar_off, // Orden Pago/Transferencia Manual
        "4899" to R.drawable.ic_dispositivos_off, // Cable, TV Satélite y Servicios Suministros
        "4900" to R.drawable.ic_banca_off,    // Suministros - Eléctricos/Gas/Sanitarios/Calefacción
        "5045" to R.drawable.ic_dispositivos_off, // Ordenadores, Periféricos y Software
        "5047" to R.drawable.ic_corazon_off,  // Equipos Dentales, Médicos y Laboratorios
        "5072" to R.drawable.ic_paquete_off,   // Venta al Mayor de Ferretería y Herramientas
        "5074" to R.drawable.ic_seguro_off,   // Equipos de Fontanería / Suministros de Calefacción
        "5085" to R.drawable.ic_paquete_off,  // Suministros Industriales Varios
        "5122" to R.drawable.ic_corazon_off,  // Productos de Droguería / Farmacéuticos
        "5192" to R.drawable.ic_libro_off,   // Libros / Periódicos / Revistas
        "5193" to R.drawable.ic_fiesta_off,   // Flores y Plantas
        "5200" to R.drawable.ic_paquete_off,   // Centros y Almacenes de Mejoras del Hogar
        "5251" to R.drawable.ic_paquete_off,  // Ferreterías / Suministros para el Hogar
        "5552" to R.drawable.ic_bombilla_off, // Vehículos Eléctricos
        "5732" to R.drawable.ic_bombilla_off, // Equipos y Ordenadores Electrónicos
        "5733" to R.drawable.ic_educacion_off, // Instrumentos y Partituras Musicales
        "5734" to R.drawable.ic_dispositivos_off, // Discos de Musica y Software de Ordenadores
        "5811" to R.drawable.ic_restauracion_off, // Servicios de Comidas y Catering
        "5812" to R.drawable.ic_restauracion_off, // Ristoranti / Cafeterías
        "5813" to R.drawable.ic_filtrar_off, // Clubs de Trago / Discotecas / Licorerías / Bares
        "5814" to R.drawable.ic_restauracion_off, // Bares de comida rápida / Fast-Food
        "5815" to R.drawable.ic_recibo_off,
        "5816" to R.drawable.ic_dispositivos_off,
        "5817" to R.drawable.ic_movil_off,    // Descargas de Productos Digitales
        "5912" to R.drawable.ic_corazon_off,  // Farmacias / Suministros Médicos
        "5921" to R.drawable.ic_filtrar_off, // Licorería / Cervecerías / Bebidas Alcohólicas
        "5942" to R.drawable.ic_libro_off,   // Librerías
        "5960" to R.drawable.ic_seguro_off,   // Empresas Aseguradoras Directas – Prima de Seguro
        "5962" to R.drawable.ic_universal_off, // Viajes – Agencias de Rerservas Distribuidas
        // Rango 5963..5969: Varios
        "5963" to R.drawable.ic_trato_off,
        "5964" to R.drawable.ic_trato_off,
        "5965" to R.drawable.ic_trato_off,
        "5966" to R.drawable.ic_trato_off,
        "5967" to R.drawable.ic_trato_off,
        "5968" to R.drawable.ic_trato_off,
        "5969" to R.drawable.ic_trato_off,
        "5977" to R.drawable.ic_compras_off, // Tiendas/Servicios de Estetica/Cosmetica
        "5992" to R.drawable.ic_fiesta_off,   // Florerías
        "5995" to R.drawable.ic_corazon_off,  // Peluquería Canina y Animales Domésticos
        "6010" to R.drawable.ic_dinero_off,   // IFI – Instituciones Financieras – Retiro en efectivo
        "6012" to R.drawable.ic_banca_off,    // IFI – Bienes y Servicios
        "6051" to R.drawable.ic_dinero_off,   // Compra de Cambios Extranjeros / Criptomonedas
        "6211" to R.drawable.ic_banca_off,    // Corredores, Analistas y Cambistas
        "6300" to R.drawable.ic_seguro_off,   // Seguros
        "6399" to R.drawable.ic_seguro_off,   // Seguros no Asignados en otra Parte
        "6513" to R.drawable.ic_inicio_off,   // Servicios de Agencias Inmobiliarias y Gestoras
        "7011" to R.drawable.ic_hotel_off,    // Hoteles / Moteles / Resorts
        "7012" to R.drawable.ic_infinito_off, // Tiempo Compartido
        "7230" to R.drawable.ic_estrella_off, // Salones de Belleza / Barberías
        "7261" to R.drawable.ic_recibo_off,   // Servicios Funerarios / Crematorios
        "7273" to R.drawable.ic_recibo_off,   // Servicio de Citas
        "7298" to R.drawable.ic_corazon_off,  // Contratistas / Salones de Salud y Belleza
        "7372" to R.drawable.ic_dispositivos_off, // Programación Informática / Diseño Sistemas / Servicio
        "7379" to R.drawable.ic_dispositivos_off, // Servicios Informáticos – No Asignados
        "7623" to R.drawable.ic_ajustar_off,  // Reparación de Aire Acondicionado y Calefacción
        "7629" to R.drawable.ic_ajustar_off,  // Reparación de Equipos Electrónicos
        "7631" to R.drawable.ic_ajustar_off,
        "7641" to R.drawable.ic_ajustar_off,  // Tapicerías / Sillerías / Reupholsterers
        "7692" to R.drawable.ic_ajustar_off,  // Soldadura, Reparación de Accesorios Metálicos
        "7699" to R.drawable.ic_ajustar_off,  // Reparaciones Diversas y Servicios Relacionados
        "7829" to R.drawable.ic_estrella_off, // Distribución de Pel ículas / Cintas de Video / TV
        "7832" to R.drawable.ic_kyc_off,     // Teatros Cinematográficos
        // Rango 8011..8099: Servicios Sanitarios
        "8011" to R.drawable.ic_corazon_off,
        "8021" to R.drawable.ic_corazon_off,
        "8031" to R.drawable.ic_corazon_off,
        "8041" to R.drawable.ic_corazon_off,
        "8042" to R.drawable.ic_corazon_off,
        "8043" to R.drawable.ic_corazon_off,
        "8049" to R.drawable.ic_corazon_off,
        "8050" to R.drawable.ic_corazon_off,
        "8062" to R.drawable.ic_corazon_off,
        "8071" to R.drawable.ic_corazon_off,
        "8099" to R.drawable.ic_corazon_off,
        // Rango 8211..8351: Servicios Educativos
        "8211" to R.drawable.ic_educacion_off, // Escuelas Primarias / Escuelas Secundarias
        "8220" to R.drawable.ic_educacion_off, // Colleges / Universidades
        "8241" to R.drawable.ic_educacion_off, // Escuelas para Correspondencia
        "8244" to R.drawable.ic_educacion_off, // Escuelas de Puestos Empresariales
        "8249" to R.drawable.ic_educacion_off, // Títulos / Escuelas de Entrenamiento
        "8299" to R.drawable.ic_educacion_off, // Escuelas y Servicios Educativos
        "8351" to R.drawable.ic_educacion_off, // Servicio de Guardería
        "8398" to R.drawable.ic_seguro_off,
        "8641" to R.drawable.ic_seguro_off,   // Organizaciones Cíviles, Sociales y Amigas
        "9223" to R.drawable.ic_recibo_off,     // Fianza
        "9311" to R.drawable.ic_recibo_off,     // Pagos Impuestos
        "9399" to R.drawable.ic_recibo_off,    // Servicios de Gobierno – No Asignados
        "9402" to R.drawable.ic_email_off,    // Correo / Servicios y Tiendas
        "9702" to R.drawable.ic_recibo_off,   // GCAS – Servicios de Emergencia (MC / VISA)
    )

    // Parsed up front but only used when the exact string key is absent. It is null for blank or
    // non-digit text.
    val mcc: Int? = mccString.toIntOrNull()
    if (iconMap.containsKey(mccString)) {
        // containsKey guarantees a value here, so the fallback never applies. It only satisfies
        // the nullable return type of the map lookup.
        return iconMap[mccString] ?: R.drawable.ic_hoja1_off
    }
// Para los rangos, delegamos en una función específica
    if (mcc != null) {
        // Reached for any numeric string without its own entry, including leading-zero forms of
        // listed codes.
        return getIconResourceByMccRange(mcc)
    }
    return R.drawable.ic_hoja1_off
}

/**
 * Ranges do not overlap, so branch order does not change the result. Gaps such as 1..1499 to
 * 1500..2999 are contiguous, but 3000..3999 matches no branch and falls to ic_hoja1_off.
 */
private fun getIconResourceByMccRange(mcc: Int): Int {
    return if (mcc in 1..1499) {
// Contratistas – Servicios Agrícolas
        R.drawable.ic_hoja2_off
    } else if (mcc in 1500..2999) {
        // This range has no label. It shares ic_recibo_off with 4800..4999 and 7300..7999.
        R.drawable.ic_recibo_off
    } else if (mcc in 4000..4799) {
// Transporte y Servicios Relacionados
        R.drawable.ic_universal_off
    } else if (mcc in 4800..4999) {
// Servicios de Comunicación Varios
        R.drawable.ic_recibo_off
    } else if (mcc in 5000..5599) {
// Tiendas Retail y Mesoretail
        R.drawable.ic_etiqueta_off
    } else if (mcc in 5600..5699) {
// Tiendas Varias de Ropa y Vestidos de Cuerpo
        R.drawable.ic_compras_off
    } else if (mcc in 5700..7299) {
// Tiendas de Negocios y Tiendas Especiales Retail
        R.drawable.ic_paquete_off
    } else if (mcc in 7300..7999) {
// Servicios Comerciales Varios
        R.drawable.ic_recibo_off
    } else if (mcc in 8000..8999) {
// Servicios Profesionales y Agrupaciones Varias
        R.drawable.ic_trato_off
    } else if (mcc in 9000..9999) {
// Servicios Gubernamentales
        R.drawable.ic_banca_off
    } else
        R.drawable.ic_hoja1_off
}
