package app.checkout.address
