#!/usr/bin/env python3
"""A small working replacement of the app's REST backend (the Strapi-style API that
src/main/java/com/oblania/wikimenu/data/remote/MenuApi.kt calls), for local runs and tests.

    python3 stubs/backend/server.py [--port 1337] [--data FILE] [--country US] [--support-phone PHONE]

Only the endpoints MenuApi calls, with the app's request and response shapes. State is kept in
memory, and in FILE (JSON) when --data is given; uploaded files go to FILE's folder/uploads or a
temporary folder. Register, login and the Google callback (token "local-google:<email>") hand out
an HS256 JWT that every call not marked "Authorization: open" must bear. A forgot-password code is
kept with the user and printed to stdout as "reset code for <email>: <code>". The IP lookup answers
for the --country the machine is in. The config sells the plans of the app's catalogue
(src/main/assets/google-play-products.json) and gives --support-phone for the help chat. The
realtime database's tree is kept here too (/rtdb/<path>: GET reads, PUT sets, PUT null removes; the
app's database stand-in polls it), and every order the board shows has its node there. Python 3
standard library only.
"""
import argparse, base64, email.parser, email.policy, hashlib, hmac, html, json, mimetypes, os, re
import secrets, struct, tempfile, threading, time
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, unquote, urlsplit

COLLECTIONS = ('users', 'locations', 'containers', 'galleries', 'files', 'teams', 'members',
               'places', 'orders', 'purchases', 'configs')
ROLES = ('ADMIN', 'MANAGER', 'COURIER', 'KITCHEN', 'POS', 'FLEET', 'COURIER_FLEET')
STATUS_ORDER = ('REQUEST', 'NEW', 'DOING', 'DONE', 'DELIVERING', 'DELIVERED', 'REJECTED')
STATUS_MEMBER = ('INVITED', 'ACTIVE', 'PAUSE')
# Report counters by order type (domine/order/TypeOrder)
TYPE_COUNTERS = {'DELIVERY': 'deliveryOrders', 'TAKEAWAY': 'takeawayOrders', 'LOCAL': 'localPosOrders',
                 'PICKUP_DELIVERY': 'pickupOrders', 'AUTO': 'selfOrderOrders'}
# code:calling code:currency:continent:name, for the countries the app has currencies for
COUNTRIES = {c[0]: c[1:] for c in (e.split(':') for e in (
    'US:1:USD:NA:United States;ES:34:EUR:EU:Spain;AR:54:ARS:SA:Argentina;AU:61:AUD:OC:Australia;'
    'BO:591:BOB:SA:Bolivia;BR:55:BRL:SA:Brazil;BG:359:BGN:EU:Bulgaria;CA:1:CAD:NA:Canada;'
    'CL:56:CLP:SA:Chile;CO:57:COP:SA:Colombia;CR:506:CRC:NA:Costa Rica;HR:385:EUR:EU:Croatia;'
    'CZ:420:CZK:EU:Czechia;DK:45:DKK:EU:Denmark;GT:502:GTQ:NA:Guatemala;HN:504:HNL:NA:Honduras;'
    'HK:852:HKD:AS:Hong Kong;HU:36:HUF:EU:Hungary;IN:91:INR:AS:India;ID:62:IDR:AS:Indonesia;'
    'JP:81:JPY:AS:Japan;MO:853:MOP:AS:Macao;MY:60:MYR:AS:Malaysia;MX:52:MXN:NA:Mexico;'
    'NZ:64:NZD:OC:New Zealand;NI:505:NIO:NA:Nicaragua;NG:234:NGN:AF:Nigeria;NO:47:NOK:EU:Norway;'
    'PY:595:PYG:SA:Paraguay;PE:51:PEN:SA:Peru;PL:48:PLN:EU:Poland;DO:1:DOP:NA:Dominican Republic;'
    'RO:40:RON:EU:Romania;RU:7:RUB:EU:Russia;RS:381:RSD:EU:Serbia;SG:65:SGD:AS:Singapore;'
    'ZA:27:ZAR:AF:South Africa;KR:82:KRW:AS:South Korea;SE:46:SEK:EU:Sweden;CH:41:CHF:EU:Switzerland;'
    'TW:886:TWD:AS:Taiwan;TR:90:TRY:AS:Turkey;UA:380:UAH:EU:Ukraine;GB:44:GBP:EU:United Kingdom;'
    'VN:84:VND:AS:Vietnam;DE:49:EUR:EU:Germany;FR:33:EUR:EU:France;IT:39:EUR:EU:Italy;'
    'PT:351:EUR:EU:Portugal;NL:31:EUR:EU:Netherlands').split(';'))}
IN_EU = 'AT BE BG HR CY CZ DK EE FI FR DE GR HU IE IT LV LT LU MT NL PL PT RO SK SI ES SE'.split()

DB, LOCK, ROUTES = {}, threading.RLock(), []
ARGS = None


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def fail(status, message):
    raise ApiError(status, message)


def auth_fail(msg_id, message):
    """Strapi's error shape for the auth routes; the app looks for the id in the error text."""
    detail = [{'messages': [{'id': msg_id, 'message': message}]}]
    raise ApiError(400, {'message': detail, 'data': detail})


def invite_fail(code, text):
    """Team errors as "<code>:<text>", read by TeamRemoteDataSourceKt.toErrorInvite."""
    raise ApiError(400, f'{code}:{text}')


def now():
    return datetime.now(timezone.utc).strftime('%Y-%m-%dT%H:%M:%S.%f')[:-3] + 'Z'


def clean(d):
    return {k: v for k, v in d.items() if v is not None}


def norm(body, **aliases):
    """Takes a field under either of its names (alias=name) and drops nulls."""
    body = clean(body if isinstance(body, dict) else {})
    for alias, name in aliases.items():
        if alias in body:
            body.setdefault(name, body.pop(alias))
    return body


def add(coll, obj):
    seq = DB['seq'][coll] = DB['seq'].get(coll, 0) + 1
    obj.update(id=str(seq), created_at=now(), updated_at=now())
    DB[coll][obj['id']] = obj
    return obj


def get(coll, oid):
    obj = DB[coll].get(str(oid))
    if obj is None:
        fail(404, 'Not Found')
    return obj


def update(obj, body, keys):
    obj.update({k: v for k, v in body.items() if k in keys})
    obj['updated_at'] = now()
    return obj


def find(coll, **fields):
    return [o for o in DB[coll].values() if all(o.get(k) == v for k, v in fields.items())]


def save():
    if ARGS.data:
        tmp = ARGS.data + '.tmp'
        with open(tmp, 'w') as f:
            json.dump(DB, f)
        os.replace(tmp, ARGS.data)


# ---- Strapi-style filters: field=v, field_in, _ne, _eq, _gt, _gte, _lt, _lte, _contains, a.b paths,
# _sort=field:ASC|DESC, _start, _limit

def as_value(v, field):
    if v is None:
        return None
    if field.endswith('_at'):
        try:
            t = datetime.fromisoformat(str(v).replace('Z', '+00:00'))
            return t if t.tzinfo else t.astimezone()
        except ValueError:
            pass
    if isinstance(v, bool):
        return str(v).lower()
    try:
        return float(v)
    except (TypeError, ValueError):
        return str(v)


def field_of(obj, path):
    for part in path.split('.'):
        obj = obj.get(part) if isinstance(obj, dict) else None
    return obj.get('id') if isinstance(obj, dict) else obj


def matches(obj, key, values, aliases):
    field, op = key, 'eq'
    m = re.match(r'(.+)_(in|nin|ne|eq|gte|lte|gt|lt|contains)$', key)
    if m:
        field, op = m.groups()
    a = as_value(field_of(obj, aliases.get(field, field)), field)
    bs = [as_value(v, field) for v in values]
    if op in ('in', 'nin'):
        return (a in bs) == (op == 'in')
    b = bs[0]
    if op == 'eq' or op == 'ne':
        return (a == b) == (op == 'eq')
    if op == 'contains':
        return str(b).lower() in str(a).lower()
    try:
        return {'gt': lambda: a > b, 'gte': lambda: a >= b, 'lt': lambda: a < b, 'lte': lambda: a <= b}[op]()
    except TypeError:
        return False


def sort_key(v, field):
    v = as_value(v, field)
    if isinstance(v, datetime):
        return (0, v.timestamp(), '')
    return (2, 0, '') if v is None else (0, v, '') if isinstance(v, float) else (1, 0, v)


def query(coll, params, aliases=None, skip=()):
    aliases, grouped = aliases or {}, {}
    for k, v in params:
        if not k.startswith('_') and k not in skip:
            grouped.setdefault(k, []).append(v)
    items = [o for o in DB[coll].values() if all(matches(o, k, vs, aliases) for k, vs in grouped.items())]
    p = dict(params)
    for part in reversed((p.get('_sort') or '').split(',')):
        if part.strip():
            field, _, way = part.strip().partition(':')
            items.sort(key=lambda o: sort_key(field_of(o, aliases.get(field, field)), field),
                       reverse=way.upper() == 'DESC')
    start, limit = int(p.get('_start') or 0), int(p.get('_limit') or 100)
    return items[start:] if limit < 0 else items[start:start + limit]


# ---- users and tokens

def b64(data):
    return base64.urlsafe_b64encode(data).rstrip(b'=').decode()


def sign(text):
    return b64(hmac.new(DB['secret'].encode(), text.encode(), hashlib.sha256).digest())


def token_for(user):
    t = int(time.time())
    head = b64(b'{"alg":"HS256","typ":"JWT"}') + '.' + b64(
        json.dumps({'id': user['id'], 'iat': t, 'exp': t + 30 * 86400}).encode())
    return head + '.' + sign(head)


def bearer(header):
    m = re.match(r'Bearer\s+([\w-]+)\.([\w-]+)\.([\w-]+)$', header or '')
    if not m or not hmac.compare_digest(sign(m[1] + '.' + m[2]), m[3]):
        return None
    claims = json.loads(base64.urlsafe_b64decode(m[2] + '=' * (-len(m[2]) % 4)))
    return DB['users'].get(claims.get('id')) if claims.get('exp', 0) > time.time() else None


def hash_pw(password, salt=None):
    salt = salt or secrets.token_hex(8)
    return salt + '$' + hashlib.pbkdf2_hmac('sha256', password.encode(), salt.encode(), 20000).hex()


def check_pw(user, password):
    stored = user.get('password') or ''
    return bool(stored) and hmac.compare_digest(stored, hash_pw(password, stored.split('$')[0]))


def user_by_email(mail):
    return next(iter(find('users', email=(mail or '').strip().lower())), None)


def user_out(u, r, me=False):
    out = {k: u.get(k) for k in ('id', 'email', 'username', 'provider', 'blocked', 'confirmed',
                                 'created_at', 'updated_at', 'view', 'language')}
    g = DB['galleries'].get(u.get('gallery') or '')
    out['gallery'] = u.get('gallery') if me else g and gallery_out(g, r)
    return clean(out)


def login_out(u, r):
    return {'jwt': token_for(u), 'user': user_out(u, r)}


def new_user(mail, username, provider, password=None):
    return add('users', {'email': mail, 'username': username or mail, 'provider': provider,
                         'blocked': False, 'confirmed': True, 'password': password and hash_pw(password)})


# ---- routes

def route(method, pattern, open_=False):
    def deco(fn):
        ROUTES.append((method, re.compile(pattern + '$'), open_, fn))
        return fn
    return deco


@route('POST', '/auth/local/register', True)
def register(r):
    b = norm(r.body, userName='username', name='username')
    mail = (b.get('email') or '').strip().lower()
    if not re.match(r'[^@\s]+@[^@\s]+$', mail):
        auth_fail('Auth.form.error.email.format', 'Please provide valid email address.')
    if not b.get('password'):
        auth_fail('Auth.form.error.password.provide', 'Please provide your password.')
    if user_by_email(mail):
        auth_fail('Auth.form.error.email.taken', 'Email is already taken.')
    return login_out(new_user(mail, b.get('username'), 'local', b['password']), r)


@route('POST', '/auth/local', True)
def login(r):
    ident, password = (r.body.get('identifier') or '').strip(), r.body.get('password') or ''
    u = user_by_email(ident) or next(iter(find('users', username=ident)), None)
    if not u or not check_pw(u, password):
        auth_fail('Auth.form.error.invalid', 'Identifier or password invalid.')
    return login_out(u, r)


@route('POST', '/auth/forgot-password', True)
def forgot(r):
    u = user_by_email(r.body.get('email'))
    if not u:
        auth_fail('Auth.form.error.user.not-exist', 'This email does not exist.')
    u['resetPasswordToken'] = secrets.token_hex(64)
    print(f"reset code for {u['email']}: {u['resetPasswordToken']}", flush=True)
    return {'ok': True}


@route('POST', '/auth/reset-password', True)
def reset(r):
    b = r.body
    u = b.get('code') and next(iter(find('users', resetPasswordToken=b['code'])), None)
    if not u:
        auth_fail('Auth.form.error.code.provide', 'Incorrect code provided.')
    if not b.get('password') or b['password'] != b.get('passwordConfirmation', b['password']):
        auth_fail('Auth.form.error.password.matching', 'Passwords do not match.')
    u.update(password=hash_pw(b['password']), resetPasswordToken=None, updated_at=now())
    return login_out(u, r)


@route('GET', '/auth/google/callback', True)
def google(r):
    token = r.param('oauth_token') or ''
    mail = token[len('local-google:'):].strip().lower() if token.startswith('local-google:') else ''
    if '@' not in mail:
        fail(400, 'Invalid Google token')
    u = user_by_email(mail)
    if u and u['provider'] != 'google':
        auth_fail('Auth.form.error.email.taken', 'Email is already taken.')
    return login_out(u or new_user(mail, mail.split('@')[0], 'google'), r)


@route('GET', '/users/me')
def me(r):
    return user_out(r.user, r, me=True)


@route('PUT', '/user-config')
def user_config(r):
    b = norm(r.body, preferredView='view')
    return user_out(update(r.user, b, ('messageToken', 'view', 'language')), r, me=True)


@route('GET', '/user-purchases')
def purchases(r):
    return DB['purchases'].get(r.user['id'], [])


@route('PUT', '/user-purchases')
def put_purchase(r):
    b = clean(r.body)
    if not b.get('id') or not b.get('status'):
        fail(400, 'id and status are required')
    rest = [p for p in DB['purchases'].get(r.user['id'], [])
            if (p['id'], p.get('type')) != (b['id'], b.get('type'))]
    DB['purchases'][r.user['id']] = rest + [b]
    return DB['purchases'][r.user['id']]


@route('DELETE', '/user-purchases')
def delete_purchases(r):
    return DB['purchases'].pop(r.user['id'], [])


@route('GET', '/config/([^/]+)', True)
def config(r, lang):
    return DB['configs'].get(lang.upper()) or DB['configs'].get(lang) or {
        'language': lang.upper(), 'infoList': [], 'phoneHelp': ARGS.support_phone, 'sell': catalogue()}


def catalogue():
    """The plans on sale: the products of the app's own catalogue."""
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..', 'src', 'main', 'assets',
                           'google-play-products.json')) as f:
        return [p['id'] for p in json.load(f)]


@route('GET', '/ipapi/json', True)
def ip_info(r):
    # No address database here: this machine's and any other address are answered for --country.
    code = ARGS.country.upper()
    calling, currency, continent, name = COUNTRIES.get(code, ('', '', '', code))
    return clean({'ip': r.client_address[0], 'city': '', 'country': code, 'country_code': code,
                  'country_name': name, 'continent_code': continent, 'in_eu': code in IN_EU,
                  'country_calling_code': calling and '+' + calling, 'currency': currency})


# ---- locations and report

LOCATION_FIELDS = ('name', 'address', 'description', 'latitude', 'longitude', 'opening', 'type',
                   'currency', 'takeorder', 'selforder', 'details', 'country', 'phone', 'image')


def location_out(loc):
    containers = sorted(find('containers', location=loc['id']), key=lambda c: c.get('position') or 0)
    return dict(loc, containers=[clean({k: c.get(k) for k in ('id', 'type', 'hide', 'name', 'language')}
                                       | {'uid': int(c['id'])}) for c in containers])


def store_info(location_id):
    loc = DB['locations'].get(location_id or '')
    return loc and {'id': loc['id'], 'name': loc.get('name')}


@route('POST', '/locations')
def post_location(r):
    b = norm(r.body, userId='user', takeOrder='takeorder', selfOrder='selforder')
    if not b.get('name'):
        fail(400, 'name is required')
    loc = {'description': '', 'opening': '', 'image': '', 'address': '', 'latitude': 0.0,
           'longitude': 0.0, 'type': 'RESTAURANT'}
    update(loc, b, LOCATION_FIELDS)
    loc['user'] = str(b.get('user') or r.user['id'])
    return location_out(add('locations', loc))


@route('GET', '/locations')
def list_locations(r):
    return [location_out(loc) for loc in query('locations', r.params)]


@route('GET', r'/locations/(\d+)', True)
def get_location(r, lid):
    return location_out(get('locations', lid))


@route('PUT', r'/locations/(\d+)')
def put_location(r, lid):
    b = norm(r.body, takeOrder='takeorder', selfOrder='selforder')
    return location_out(update(get('locations', lid), b, LOCATION_FIELDS))


@route('DELETE', r'/locations/(\d+)')
def delete_location(r, lid):
    return location_out(DB['locations'].pop(get('locations', lid)['id']))


@route('DELETE', r'/locations/cascade/(\d+)')
def delete_location_cascade(r, lid):
    out = delete_location(r, lid)
    for coll in ('containers', 'places', 'teams'):
        for o in find(coll, location=lid):
            del DB[coll][o['id']]
            for m in find('members', team=o['id']) if coll == 'teams' else ():
                del DB['members'][m['id']]
    return out


def price(v):
    try:
        return float(str(v).replace(',', '.'))
    except (TypeError, ValueError):
        return 0.0


@route('GET', r'/locations/report/(\d+)')
def report(r, lid):
    get('locations', lid)
    params = [(k, v) for k, v in r.params if k in ('status_in', 'created_at_gte', 'created_at_lt')]
    rep = {'store': int(lid), 'filterStatusIn': r.params_all('status_in'), 'items': [],
           'filterTime': clean({'filterTimeType': r.param('filter_time_type'),
                                'startTime': r.param('created_at_gte'), 'endTime': r.param('created_at_lt')}),
           'deliveryRevenue': 0.0, 'totalItems': 0, 'totalOrders': 0, 'totalRevenue': 0.0,
           **{v: 0 for v in TYPE_COUNTERS.values()}}
    items = {}
    for o in query('orders', params + [('location', lid), ('_limit', '-1')]):
        data = o.get('data') or {}
        rep['totalOrders'] += 1
        rep['totalRevenue'] += price(data.get('totalPrice'))
        counter = TYPE_COUNTERS.get((o.get('type') or data.get('type') or '').upper())
        if counter:
            rep[counter] += 1
        fee = data.get('deliveryData') or {}
        rep['deliveryRevenue'] += price(fee.get('normalPrice')) + price(fee.get('extraPrice'))
        for it in data.get('list') or []:
            count, options = int(it.get('count') or 0), [op for v in it.get('variants') or [] for op in v.get('options') or []]
            unit = price(it.get('price')) + sum(price(op.get('price')) * max(op.get('counter') or 0, 1) for op in options)
            row = items.setdefault(it.get('uid'), {'uid': int(it.get('uid') or 0), 'name': it.get('name') or '',
                                                   'basePrice': price(it.get('price')), 'counter': 0,
                                                   'itemRevenue': 0.0, 'variants': False})
            row['counter'] += count
            row['itemRevenue'] += count * unit
            row['variants'] = row['variants'] or bool(options)
            rep['totalItems'] += count
    rep['items'] = sorted(items.values(), key=lambda i: -i['counter'])
    return rep


# ---- containers and preview

def container_out(c):
    loc = DB['locations'].get(c.get('location') or '')
    return dict(c, location=loc and {'id': loc['id'], 'uid': int(loc['id']), 'name': loc.get('name'),
                                     'address': loc.get('address'), 'currency': loc.get('currency')})


@route('POST', '/containers')
def post_container(r):
    b = norm(r.body)
    if not b.get('type'):
        fail(400, 'type is required')
    loc = b.get('location') and get('locations', b['location'])
    c = {'hide': False, 'content': {}, 'owner': loc['user'] if loc else r.user['id'],
         'position': len(find('containers', location=loc['id'])) if loc else 0}
    update(c, b, ('name', 'type', 'hide', 'position', 'content', 'location', 'language'))
    return container_out(add('containers', c))


@route('GET', '/containers')
def list_containers(r):
    return [container_out(c) for c in query('containers', r.params)]


@route('GET', r'/containers/(\d+)')
def get_container(r, cid):
    return container_out(get('containers', cid))


@route('PUT', r'/containers/(\d+)')
def put_container(r, cid):
    b = norm(r.body)
    if b.get('location'):
        get('locations', b['location'])
    return container_out(update(get('containers', cid), b, ('name', 'type', 'hide', 'position', 'content',
                                                            'location', 'language')))


@route('DELETE', r'/containers/(\d+)')
def delete_container(r, cid):
    return container_out(DB['containers'].pop(get('containers', cid)['id']))


def render(b):
    e = lambda v: html.escape(str(v if v is not None else ''))
    c, loc = b.get('content') or {}, b.get('location') or {}
    cur = loc.get('currency') if c.get('showCurrency', True) and loc.get('currency') != 'NONE' else ''
    out = [f'<header><h1>{e(loc.get("name"))}</h1><p>{e(loc.get("address"))}</p></header>',
           f'<h2>{e(b.get("name") or c.get("title"))}</h2>']
    img = lambda src: f'<img src="{e(src)}" alt="">' if src else ''
    visible = lambda xs: sorted((x for x in xs or [] if not x.get('hide')), key=lambda x: x.get('position') or 0)
    if b.get('type') == 'Banner':
        out += [img(c.get('image')), f'<h3>{e(c.get("title"))}</h3><p>{e(c.get("subtitle"))}</p>']
    elif b.get('type') == 'Additions':
        for a in c.get('list') or []:
            out.append(f'<section><h3>{e(a.get("name"))}</h3><ul>' + ''.join(
                f'<li>{e(o.get("name"))} <span>{e(o.get("price"))} {e(cur)}</span></li>'
                for o in a.get('options') or []) + '</ul></section>')
    else:
        for cat in visible(c.get('categories')):
            out.append(f'<section><h3>{e(cat.get("name"))}</h3>{img(cat.get("image"))}<ul>')
            for it in visible(cat.get('items')):
                out.append(f'<li>{img(it.get("image")) if cat.get("showPictures", True) else ""}'
                           f'<b>{e(it.get("name"))}</b> <p>{e(it.get("description"))}</p>'
                           + (f'<span>{e(it.get("price"))} {e(cur)}</span>' if cat.get('showPrice', True)
                              and it.get('price') else '') + '</li>')
            out.append('</ul></section>')
    return ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>' + e(b.get('name') or loc.get('name'))
            + '</title></head><body>' + ''.join(out) + '</body></html>')


@route('POST', '/preview', True)
def preview(r):
    return Html(render(r.body))


class Html(str):
    pass


# ---- galleries and uploads

def file_out(f, r):
    return dict(f, url=f'http://{r.host}{f["url"]}', previewUrl=f'http://{r.host}{f["url"]}')


def gallery_out(g, r):
    return {'id': g['id'], 'published_at': g['created_at'],
            'files': [file_out(DB['files'][f], r) for f in g['files'] if f in DB['files']]}


@route('POST', '/galleries')
def post_gallery(r):
    owner = get('users', norm(r.body, userId='users_permissions_user').get('users_permissions_user')
                or r.user['id'])
    g = add('galleries', {'users_permissions_user': owner['id'], 'files': []})
    owner['gallery'] = g['id']
    return gallery_out(g, r)


@route('GET', r'/galleries/(\d+)')
def get_gallery(r, gid):
    return gallery_out(get('galleries', gid), r)


def image_size(data):
    if data[:8] == b'\x89PNG\r\n\x1a\n':
        return struct.unpack('>II', data[16:24])
    if data[:6] in (b'GIF87a', b'GIF89a'):
        return struct.unpack('<HH', data[6:10])
    i = 2 if data[:2] == b'\xff\xd8' else len(data)
    while i + 9 < len(data):
        if data[i] != 0xFF:
            i += 1
        elif 0xC0 <= data[i + 1] <= 0xCF and data[i + 1] not in (0xC4, 0xC8, 0xCC):
            h, w = struct.unpack('>HH', data[i + 5:i + 9])
            return w, h
        else:
            i += 2 + struct.unpack('>H', data[i + 2:i + 4])[0]
    return 0, 0


@route('POST', '/upload')
def upload(r):
    msg = email.parser.BytesParser(policy=email.policy.default).parsebytes(
        b'Content-Type: ' + (r.headers.get('Content-Type') or '').encode() + b'\r\n\r\n' + r.raw)
    if not msg.is_multipart():
        fail(400, 'multipart/form-data expected')
    fields, files = {}, []
    for part in msg.iter_parts():
        name = part.get_param('name', header='content-disposition')
        if part.get_filename():
            files.append(part)
        else:
            fields[name] = part.get_content().strip()
    out = []
    for part in files:
        data = part.get_payload(decode=True)
        digest, ext = hashlib.sha256(data).hexdigest()[:24], os.path.splitext(part.get_filename())[1].lower()
        with open(os.path.join(ARGS.uploads, digest + ext), 'wb') as f:
            f.write(data)
        w, h = image_size(data)
        rec = add('files', {'name': part.get_filename(), 'hash': digest, 'ext': ext, 'provider': 'local',
                            'mime': part.get_content_type(), 'size': round(len(data) / 1024, 2),
                            'width': w, 'height': h, 'url': f'/uploads/{digest}{ext}', 'caption': '',
                            'alternativeText': '', 'created_by': r.user['id'], 'updated_by': r.user['id'],
                            'related': clean({k: fields.get(k) for k in ('ref', 'refId', 'field')})})
        if fields.get('ref') == 'gallery' and fields.get('refId') in DB['galleries']:
            DB['galleries'][fields['refId']]['files'].append(rec['id'])
        out.append(file_out(rec, r))
    return out


@route('DELETE', r'/upload/files/(\d+)')
def delete_file(r, fid):
    f = DB['files'].pop(get('files', fid)['id'])
    for g in DB['galleries'].values():
        g['files'] = [x for x in g['files'] if x != fid]
    if not find('files', url=f['url']):
        path = os.path.join(ARGS.uploads, os.path.basename(f['url']))
        os.path.exists(path) and os.remove(path)
    return file_out(f, r)


# ---- teams and members

def member_out(m):
    team, user = DB['teams'].get(m['team']) or {}, DB['users'].get(m.get('user') or '')
    return clean({'id': m['id'], 'role': m['role'], 'status': m['status'],
                  'fleetLocation': m.get('fleetLocation'), 'user': user and {'id': user['id'], 'username': user['username']},
                  'team': team and clean({'id': team['id'], 'owner': team['owner'], 'name': team.get('name'),
                                          'location': team['location'], 'locations': [team['location']]}),
                  'location': store_info(team.get('location')), 'locations': [store_info(team.get('location'))]})


def team_out(t):
    return clean({'id': t['id'], 'owner': t['owner'], 'name': t.get('name'), 'location': store_info(t['location']),
                  'locations': [store_info(t['location'])], 'members': team_members(t['id'])})


def team_members(tid):
    return [member_out(m) for m in find('members', team=tid)]


def check_admin(r, team):
    if team['owner'] != r.user['id'] and not [m for m in find('members', team=team['id'], user=r.user['id'])
                                             if m['role'] in ('ADMIN', 'MANAGER') and m['status'] == 'ACTIVE']:
        invite_fail(2, 'the user is not admin of the team')


def check_role(role):
    if role not in ROLES:
        invite_fail(1, 'a valid role is required')


@route('POST', '/teams')
def post_team(r):
    lid = str(norm(r.body, locationId='location').get('location') or '')
    loc = get('locations', lid)
    team = next(iter(find('teams', location=lid)), None)
    if not team:
        team = add('teams', {'owner': loc['user'], 'location': lid, 'name': loc.get('name')})
        add('members', {'team': team['id'], 'user': loc['user'], 'role': 'ADMIN', 'status': 'ACTIVE'})
    return team_out(team)


@route('GET', r'/teams/location/(\d+)')
def team_by_location(r, lid):
    return team_out(next(iter(find('teams', location=lid)), None) or fail(404, 'Not Found'))


@route('DELETE', r'/teams/(\d+)')
def delete_team(r, tid):
    team = get('teams', tid)
    check_admin(r, team)
    out = team_members(tid)
    for m in find('members', team=tid):
        del DB['members'][m['id']]
    del DB['teams'][tid]
    return out


@route('POST', r'/teams/invite/(\d+)')
def invite(r, tid):
    team, b = get('teams', tid), norm(r.body)
    check_admin(r, team)
    check_role(b.get('role'))
    if not b.get('user') and not b.get('email'):
        invite_fail(1, 'user or email is required')
    user = DB['users'].get(str(b['user'])) if b.get('user') else user_by_email(b['email'])
    if not user:
        invite_fail(3, 'user id not found') if b.get('user') else invite_fail(4, 'user email not found')
    if find('members', team=tid, user=user['id']):
        invite_fail(5, 'the user is already in the team')
    fleet = None
    if b['role'] == 'FLEET':
        fleet = next((loc['id'] for loc in find('locations', user=user['id'])
                      if str(loc.get('type')).upper() == 'FLEET'), None) or invite_fail(6, 'the user is not a fleet')
    add('members', clean({'team': tid, 'user': user['id'], 'role': b['role'], 'status': 'INVITED',
                          'mute': b.get('mute'), 'fleetLocation': fleet}))
    return team_out(team)


@route('POST', r'/teams/invite-token/(\d+)')
def invite_token(r, tid):
    team, b = get('teams', tid), norm(r.body)
    check_admin(r, team)
    check_role(b.get('role'))
    if not b.get('code'):
        invite_fail(1, 'a code is required')
    if find('members', team=tid, code=b['code']):
        invite_fail(5, 'the code is already in the team')
    add('members', {'team': tid, 'user': None, 'code': b['code'], 'role': b['role'], 'status': 'INVITED'})
    return team_out(team)


@route('POST', '/teams/create-token')
def create_token(r):
    """Claims the member invited by code for the bearer and returns a token for it."""
    b = norm(r.body)
    m = next((m for m in find('members', code=b.get('code')) if m['role'] == b.get('role') and b.get('code')),
             None) or invite_fail(1, 'no invitation for this code and role')
    update(m, {'user': r.user['id'], 'status': 'ACTIVE'}, ('user', 'status'))
    return {'memberId': m['id'], 'teamId': m['team'], 'location': DB['teams'][m['team']]['location'],
            'jwt': token_for(r.user)}


@route('GET', r'/teams/members/(\d+)')
def get_team_members(r, tid):
    return team_members(get('teams', tid)['id'])


@route('GET', r'/teams/user/members/(\d+)')
def user_members(r, uid):
    return [member_out(m) for m in find('members', user=uid)]


@route('GET', r'/teams/user/(\d+)/(\w+)')
def locations_by_role(r, uid, role):
    out = []
    for m in find('members', user=uid):
        team = DB['teams'].get(m['team'])
        loc = team and DB['locations'].get(team['location'])
        if loc and role.upper() in ('ALL', m['role']):
            out.append({'id': loc['id'], 'name': loc.get('name'), 'type': loc.get('type'),
                        'memberStatus': m['status'], 'memberRole': m['role'], 'memberObserver': bool(m.get('mute'))})
    return out


@route('PUT', r'/members/(\d+)')
def put_member(r, mid):
    m = get('members', mid)
    if m.get('user') != r.user['id']:
        check_admin(r, DB['teams'][m['team']])
    if r.body.get('status') not in STATUS_MEMBER:
        invite_fail(1, 'a valid status is required')
    update(m, r.body, ('status',))
    return [member_out(x) for x in find('members', user=r.user['id'])]


@route('PUT', r'/members/accept/(\d+)')
def accept_member(r, mid):
    m = get('members', mid)
    if m.get('user') != r.user['id']:
        fail(403, 'Forbidden')
    update(m, {'status': 'ACTIVE', 'mute': r.body.get('mute', m.get('mute'))}, ('status', 'mute'))
    return [member_out(x) for x in find('members', user=r.user['id'])]


@route('DELETE', r'/members/(\d+)')
def delete_member(r, mid):
    m = get('members', mid)
    if m.get('user') != r.user['id']:
        check_admin(r, DB['teams'][m['team']])
    del DB['members'][mid]
    return [member_out(x) for x in find('members', user=r.user['id'])]


# ---- places

PLACE_FIELDS = ('name', 'type', 'address', 'latitude', 'longitude', 'phone', 'details', 'placeId')


def place_out(p):
    return dict(p, locationId=p['location'])


@route('POST', '/places')
def post_place(r):
    b = norm(r.body, locationId='location')
    loc = get('locations', b.get('location'))
    return place_out(add('places', update({'location': loc['id']}, b, PLACE_FIELDS)))


@route('GET', r'/places/location/(\d+)')
def places_by_location(r, lid):
    return [place_out(p) for p in find('places', location=lid)]


@route('GET', r'/places/(\d+)')
def get_place(r, pid):
    return place_out(get('places', pid))


@route('PUT', r'/places/(\d+)')
def put_place(r, pid):
    return place_out(update(get('places', pid), norm(r.body), PLACE_FIELDS))


@route('DELETE', r'/places/(\d+)')
def delete_place(r, pid):
    return place_out(DB['places'].pop(get('places', pid)['id']))


# ---- realtime database

def rt_put(node, path, value):
    """The tree with value at path; a null value, or a map it leaves empty, is removed."""
    if not path:
        return value
    node = dict(node) if isinstance(node, dict) else {}
    child = rt_put(node.get(path[0]), path[1:], value)
    if child in (None, {}):
        node.pop(path[0], None)
    else:
        node[path[0]] = child
    return node


@route('GET', '/rtdb(/.*)?', True)
def rt_get(r, path):
    node = DB['rtdb']
    for k in (path or '').split('/')[1:]:
        node = node.get(k) if isinstance(node, dict) else None
    return json.dumps(node)


@route('PUT', '/rtdb(/.*)?', True)
def rt_set(r, path):
    DB['rtdb'] = rt_put(DB['rtdb'], (path or '').split('/')[1:], r.body)


def rt_order(o, gone=False):
    """Writes the order's node at <location>/KANBAN/<rtId> in the app's OrderRt shape while the board
    keeps it (DOING, DONE, DELIVERING, as OrderRepository filters) and removes it otherwise, or when gone
    (the details may give the order another rtId)."""
    user = lambda slot: ((o.get(slot) or {}).get('user') or {}).get('id')
    created = datetime.fromisoformat(o['created_at'].replace('Z', '+00:00'))
    node = clean({'id': o['id'], 'rtId': o['rtId'], 'timestamp': int(created.timestamp() * 1000), 'client': o['client'],
                  'location': o['location'], 'status': o['status'], 'courier': user('courier'), 'kitchen': user('kitchen')})
    on_board = not gone and o['status'] in ('DOING', 'DONE', 'DELIVERING')
    DB['rtdb'] = rt_put(DB['rtdb'], [o['location'], 'KANBAN', o['rtId']], node if on_board else None)
    return o


# ---- orders

def order_out(o, r):
    """The role is the bearer's part in this order: the store's owner, an assigned slot or a team role."""
    role, loc = None, DB['locations'].get(o['location']) or {}
    slots = [o[s]['role'] for s in ('courier', 'kitchen', 'pos', 'fleet') if (o.get(s) or {}).get('user', {}).get('id') == r.user['id']]
    team = next(iter(find('teams', location=o['location'])), None)
    if loc.get('user') == r.user['id']:
        role = 'ADMIN'
    elif slots:
        role = slots[0]
    elif team:
        role = next((m['role'] for m in find('members', team=team['id'], user=r.user['id'], status='ACTIVE')), None)
    return clean(dict(o, role=role, storeName=loc.get('name', o.get('storeName'))))


@route('POST', '/orders/create')
def post_order(r):
    b = norm(r.body)
    loc = get('locations', b.get('location'))
    if not b.get('type'):
        fail(400, 'type is required')
    o = {'client': '', 'location': loc['id'], 'status': 'NEW' if b.get('autoAccept') else 'REQUEST',
         'rtId': '-' + secrets.token_urlsafe(14), 'storeName': loc.get('name')}
    return order_out(rt_order(add('orders', update(o, b, ('type', 'client', 'placeId', 'data')))), r)


@route('GET', '/orders')
def list_orders(r):
    return [order_out(o, r) for o in query('orders', r.params, {'store': 'location'})]


@route('GET', '/orders/delivered')
def delivered(r):
    page, size = int(r.param('page') or 0), int(r.param('size') or 100)
    params = [('status', 'DELIVERED'), ('_sort', 'id:DESC'), ('_start', str(page * size)), ('_limit', str(size))]
    params += [(k, r.param(p)) for p, k in (('location', 'location'), ('courier', 'courier.user')) if r.param(p)]
    return [order_out(o, r) for o in query('orders', params)]


@route('GET', r'/orders/(\d+)')
def get_order(r, oid):
    return order_out(get('orders', oid), r)


@route('PUT', r'/orders/details/(\d+)')
def put_order_details(r, oid):
    o = rt_order(get('orders', oid), gone=True)
    return order_out(rt_order(update(o, norm(r.body), ('rtId', 'placeId', 'data'))), r)


@route('PUT', r'/order-new/(\d+)')
def put_order_new(r, oid):
    return order_out(update(get('orders', oid), dict(norm(r.body), status='NEW'), ('rtId', 'placeId', 'data', 'status')), r)


@route('PUT', r'/orders/status/(\d+)')
def put_order_status(r, oid):
    if r.body.get('status') not in STATUS_ORDER:
        fail(400, 'a valid status is required')
    return order_out(rt_order(update(get('orders', oid), r.body, ('status',))), r)


@route('PUT', r'/order-assign-role/(\d+)')
def assign_order(r, oid):
    o, b = get('orders', oid), norm(r.body)
    slot = (b.get('role') or '').lower()
    if slot not in ('courier', 'kitchen', 'pos', 'fleet'):
        fail(400, 'role must be COURIER, KITCHEN, POS or FLEET')
    # The app names the member by its user id; an empty one clears the slot.
    uid = str(b.get('roleId') or '')
    team = next(iter(find('teams', location=o['location'])), None) or {}
    m = next(iter(find('members', team=team.get('id'), user=uid)), None) if uid else None
    if uid and not m:
        fail(400, 'the user is not in the team of the store')
    m = member_out(m) if m else None
    o[slot] = clean({k: m.get(k) for k in ('id', 'user', 'role', 'status', 'fleetLocation')}) if m else None
    return order_out(rt_order(update(o, {}, ())), r)


# ---- HTTP

class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def param(self, name):
        return next((v for k, v in self.params if k == name), None)

    def params_all(self, name):
        return [v for k, v in self.params if k == name]

    def handle_any(self):
        url = urlsplit(self.path)
        # Blank segments are dropped: MenuApi's " /auth/forgot-password" may arrive as "/%20/auth/...".
        path = '/' + '/'.join(s for s in unquote(url.path).split('/') if s.strip())
        self.params = parse_qsl(url.query, keep_blank_values=True)
        self.host = self.headers.get('Host') or f'localhost:{ARGS.port}'
        self.raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        try:
            if path.startswith('/uploads/') and self.command == 'GET':
                return self.send_file(os.path.join(ARGS.uploads, os.path.basename(path)))
            for method, pattern, open_, fn in ROUTES:
                m = pattern.match(path)
                if m and method == self.command:
                    break
            else:
                fail(404, 'Not Found')
            ctype = self.headers.get('Content-Type') or ''
            try:
                self.body = json.loads(self.raw or b'{}') if 'json' in ctype or not ctype else {}
            except ValueError:
                fail(400, 'Invalid JSON body')
            with LOCK:
                self.user = bearer(self.headers.get('Authorization'))
                if not open_ and not self.user:
                    fail(401, 'Invalid token.')
                result = fn(self, *m.groups())
                if self.command != 'GET':
                    save()
            self.send(200, result)
        except ApiError as e:
            body = e.message if isinstance(e.message, dict) else {'message': e.message}
            self.send(e.status, {'statusCode': e.status, 'error': self.responses[e.status][0], **body})
        except Exception as e:
            self.send(500, {'statusCode': 500, 'error': 'Internal Server Error', 'message': repr(e)})

    do_GET = do_POST = do_PUT = do_DELETE = handle_any

    def send(self, status, result, ctype='application/json; charset=utf-8'):
        if isinstance(result, Html):
            ctype = 'text/html; charset=utf-8'
        data = result if isinstance(result, bytes) else result.encode() if isinstance(result, str) \
            else json.dumps(result).encode()
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_file(self, path):
        if not os.path.isfile(path):
            fail(404, 'Not Found')
        with open(path, 'rb') as f:
            self.send(200, f.read(), mimetypes.guess_type(path)[0] or 'application/octet-stream')


def main():
    global ARGS
    p = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    p.add_argument('--port', type=int, default=1337)
    p.add_argument('--host', default='127.0.0.1')
    p.add_argument('--data', help='JSON file that keeps the state between runs')
    p.add_argument('--country', default='US', help='country code the IP lookup answers with')
    p.add_argument('--support-phone', default='+12025550143', help="the support chat's phone in the config")
    ARGS = p.parse_args()
    if ARGS.data and os.path.exists(ARGS.data):
        with open(ARGS.data) as f:
            DB.update(json.load(f))
    for coll in COLLECTIONS:
        DB.setdefault(coll, {})
    DB.setdefault('seq', {})
    DB.setdefault('rtdb', {})
    DB.setdefault('secret', secrets.token_hex(32))
    ARGS.uploads = os.path.join(os.path.dirname(os.path.abspath(ARGS.data)), 'uploads') if ARGS.data \
        else tempfile.mkdtemp(prefix='backend-uploads-')
    os.makedirs(ARGS.uploads, exist_ok=True)
    server = ThreadingHTTPServer((ARGS.host, ARGS.port), Handler)
    print(f'backend listening on http://{ARGS.host}:{server.server_port}', flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
